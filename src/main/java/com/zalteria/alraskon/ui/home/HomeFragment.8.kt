package com.zalteria.alraskon.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson

class HomeFragment : Fragment() {
data class ser_HorizontalItem(
        val imageRes: Int,
        val title: String
    )
     data class RemoteSubscribe(
        val id: Int = 0,
        val userid: Int? = 0,
        val materialid: Int? = 0,
        val type1: String? = "0",
        val price1: String? = "0",
    )
    data class RemoteNotif(
        val id: Int,
        val title: String? = "0",
        val body: String? = "0",
        val url1: String? = "0",
        val user_id: Int? = 0,
        val ashtrak: String? = "",
        val note1: String? = "0",
        val user_type: String? = "0",
    )

    data class RemoteUser(
        val id: Int,
        val name: String,
        val phone: String,
        val email: String,
        val block: Int,
        val status: String,
        val auth: Int = 0,
        val note: String,
        val f_name: String? = "",
        val last_name: String? = "",
        val uni_number: String? = "",
        val year1: String? = "",
        val gender: String? = "",
        val address: String? = "",
        val city: String? = "",
        val user_type: String? = "",
        val device_uuid: String? = "",
        val global_account: Int? = 0,
    )
    /**
     * Keeps alContentRemoteNew in sync with this user's entries in the notifSubscribe document,
     * refilled on every snapshot.
     */
    private fun notifSubscribe() {
        try {
            val pref: SharedPreferences =
                requireActivity().getSharedPreferences("{MyPref}", Context.MODE_PRIVATE)
            // A missing or non-numeric userid, or no signed-in user below, throws before the
            // listener is registered and is swallowed by the empty catch.
            val userid = pref.getString("userid", "0")!!.toInt()
            dbFirebase.collection(auth.currentUser!!.uid)
                .document("notifSubscribe").addSnapshotListener { value, e ->
                    if (e != null) {
                        Log.w(TAG, "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    // A missing document leaves the current list untouched.
                    if (value != null && value.exists()) {
                        // Cleared first so each snapshot replaces the list instead of appending
                        // duplicates.
                        alContentRemoteNew.clear()
                        val remoteNotif: ArrayList<*>
                        remoteNotif = value.data?.get("contentsNotif") as ArrayList<*>
                        for ((index, item) in remoteNotif.withIndex()) {
                            //add subscribe to array
                            if (index >= 1) {
                                val gsonRemote = Gson()
                                // Firestore returns each entry as a map, so it is re-serialized to
                                // JSON to bind it to RemoteNotif.
                                val modelRemote: RemoteNotif =
                                    gsonRemote.fromJson(
                                        Gson().toJson(item, MutableMap::class.java),
                                        RemoteNotif::class.java
                                    )   //put remote data into model

                                /// check if the remote user is subscribing or not yet
                                if (modelRemote.user_id == userid)
                                    // A null user_id never equals userid, so such entries are
                                    // dropped.
                                    alContentRemoteNew.add(modelRemote)
                            }
                        }
                    }
                }
        } catch (e: Exception) {
        }
    }
}
