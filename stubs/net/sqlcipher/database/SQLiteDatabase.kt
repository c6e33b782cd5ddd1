// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (android-database-sqlcipher):
// its native library runs on no JVM. Only the member the app calls: getBytes.
package net.sqlcipher.database

object SQLiteDatabase {
    /** The passphrase's characters as UTF-8 bytes, the key SupportFactory is given. */
    @JvmStatic
    fun getBytes(chars: CharArray): ByteArray = String(chars).toByteArray(Charsets.UTF_8)
}
