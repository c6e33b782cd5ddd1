/*
 * Defines the Room database over the entity tables listed below, with one DAO accessor per table,
 * and builds it as a process-wide singleton encrypted with SQLCipher. getInstance first reads a
 * passphrase from SecurityHelper's encrypted preferences, creating and storing a random one when
 * none exists. It then hands that passphrase to SQLCipher's SupportFactory, which Room uses as its
 * open helper. Every later run must read back the same stored passphrase, or SQLCipher cannot open
 * the existing database file.
 */
package com.zalteria.alraskon.datab

import android.content.Context
import android.util.Base64
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.security.SecureRandom

/**
 * Schema version 1 with no Migration objects: raising the version makes the destructive fallback
 * below drop and recreate every table.
 */
@Database(
    entities = [Tuser::class,
        Tsetting::class, Tchat::class,Tmaterial::class, Tuni_material::class,Tunits::class,
        Tquiz::class, Tnotif::class, Tuni_link::class, Tsubscribe::class,
        Thome_work_title::class, Thome_work::class, Tnews::class, Tvoice::class,Tlocal_setting::class,
        Tprint::class, Tbill::class, Tdelv::class, Tashtrak::class, Tbill_detlis::class, Tadv::class],
    version = 1 , exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun TashtrakDao(): TashtrakDao
    abstract fun TmaterialDao(): TmaterialDao
    abstract fun TsettingDao(): TsettingDao
    abstract fun TsubscribeDao(): TsubscribeDao
    abstract fun TunitsDao(): TunitsDao
    abstract fun TquizDao(): TquizDao

    abstract fun TprintDao(): TprintDao
    abstract fun TdelvDao(): TdelvDao
    abstract fun TbillDao(): TbillDao
    abstract fun TbillDetailsDao(): TbillDetailsDao

    abstract fun TchatDao(): TchatDao
    abstract fun Thome_work_titleDao(): Thome_work_titleDao
    abstract fun Thome_workDao(): Thome_workDao
    abstract fun Tuni_materialDao(): Tuni_materialDao
    abstract fun TnewsDao(): TnewsDao
    abstract fun TnotifDao(): TnotifDao

    abstract fun tuserDao(): TuserDao
    abstract fun Tuni_linkDao(): Tuni_linkDao
    abstract fun TvoiceDao(): TvoiceDao
    abstract fun Tlocal_settingDao(): Tlocal_settingDao
    abstract fun tadvDao(): TadvDao

    companion object {
        /**
         * Volatile makes a finished instance written inside the lock visible to threads doing the
         * unlocked first check below.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // إعداد SQLCipher
            val securityHelper = SecurityHelper(context)
            // The passphrase is read, and the factory built, on every call, even when a database
            // instance is already cached.
            var passphraseString = securityHelper.getData("db_passphrase")

            // Null or empty means no key has been stored yet, so 32 random bytes are
            // Base64-encoded into a 44-character string without line breaks and saved.
            if (passphraseString.isNullOrEmpty()) {
                // Generate a random passphrase for this install and remember it for later runs
                val randomBytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
                passphraseString = Base64.encodeToString(randomBytes, Base64.NO_WRAP)
                securityHelper.saveData("db_passphrase", passphraseString!!)
            }

            // The Base64 text itself, not its decoded bytes, is what gets turned into the key
            // bytes, so the stored string must never be re-encoded.
            val passphrase = SQLiteDatabase.getBytes(passphraseString.toCharArray())
            val factory = SupportFactory(
                passphrase
            )

            // Double-checked locking: the fast path skips the lock once built, and the second
            // check inside synchronized stops two threads from building separate databases.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "encrypted_database.db"
                )
                    .openHelperFactory(factory)
                    .fallbackToDestructiveMigration() // إعادة تعيين القاعدة عند التحديث
                    .build()
                    .also { instance = it }
            }
        }
    }}
