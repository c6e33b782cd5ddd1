/*
 * Wraps an encrypted SharedPreferences file named secret_prefs for storing string values, such as
 * the database passphrase read by AppDatabase. Keys are encrypted with AES256-SIV and values with
 * AES256-GCM under a master key kept in the Android Keystore.
 */
package com.zalteria.alraskon.datab

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecurityHelper(context: Context) {
    /**
     * getOrCreate returns the same keystore alias on every run, so values saved earlier stay
     * readable.
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "secret_prefs",  // Preference file name
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    // حفظ البيانات
    fun saveData(key: String, value: String) {
        // apply writes to disk asynchronously, but the in-memory value is visible to getData
        // immediately.
        sharedPreferences.edit().putString(key, value).apply()
    }

    // استعادة البيانات
    fun getData(key: String): String? {
        // Returns null when the key was never saved, which AppDatabase treats as the signal to
        // generate a passphrase.
        return sharedPreferences.getString(key, null)
    }
}
