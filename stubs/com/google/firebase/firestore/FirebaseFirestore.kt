/*
 * STAND-IN, not part of the app. It stands for Cloud Firestore (com.google.firebase:firebase-firestore),
 * which is not served here. Only the members HomeFragment calls: collection(...).document(...)
 * .addSnapshotListener, which hands the listener the document as this in-memory store holds it
 * (none, unless something puts one in `documents`).
 */
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class DocumentSnapshot(val data: Map<String, Any>?) {
    fun exists(): Boolean = data != null
}

class DocumentReference internal constructor(private val path: String) {
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) {
        listener.onEvent(DocumentSnapshot(FirebaseFirestore.documents[path]), null)
    }
}

class CollectionReference internal constructor(private val path: String) {
    fun document(id: String) = DocumentReference("$path/$id")
}

class FirebaseFirestore private constructor() {
    fun collection(path: String) = CollectionReference(path)

    companion object {
        val documents = mutableMapOf<String, Map<String, Any>>()
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
    }
}
