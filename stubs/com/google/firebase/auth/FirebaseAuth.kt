/*
 * STAND-IN, not part of the app. It stands for Firebase Authentication
 * (com.google.firebase:firebase-auth), which is not served here. Only what HomeFragment calls:
 * currentUser, which stays null since nothing signs in to Firebase.
 */
package com.google.firebase.auth

class FirebaseUser(val uid: String)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        internal set

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}
