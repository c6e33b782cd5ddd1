/*
 * Lazily builds and caches one MaterialRepositoryImpl that is wired to DAOs from the shared
 * AppDatabase. The first call opens the database through AppDatabase.getInstance, and every later
 * call returns the cached repository.
 */
package com.zalteria.alraskon.datab

import android.content.Context

object RepositoryProvider {

    private var repository: MaterialRepositoryImpl? = null

    fun getRepository(context: Context): MaterialRepositoryImpl {
        // Only the first caller's context is used, and later contexts are ignored.
        if (repository == null) {
            repository = createRepository(context)
        }
        return repository!!
    }

    private fun createRepository(context: Context): MaterialRepositoryImpl {
        val db = AppDatabase.getInstance(context)
        // Arguments are positional, so their order must match the MaterialRepositoryImpl
        // constructor parameters exactly.
        return MaterialRepositoryImpl(
            db.TashtrakDao(),
            db.TmaterialDao(),
            db.TsettingDao(),
            db.TsubscribeDao(),
            db.TunitsDao(),
            db.TquizDao(),
            db.TprintDao(),
            db.TdelvDao(),
            db.TbillDao(),
            db.TbillDetailsDao(),
            db.TchatDao(),
            db.Thome_work_titleDao(),
            db.Thome_workDao(),
            db.Tuni_materialDao(),
            db.TnewsDao(),
            db.TnotifDao(),
            db.tuserDao(),
            db.Tuni_linkDao(),
            db.TvoiceDao(),
            db.Tlocal_settingDao()
        )
    }
}
