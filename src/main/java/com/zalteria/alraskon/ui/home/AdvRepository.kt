package com.zalteria.alraskon.ui.home

import android.content.Context
import android.util.Log
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tadv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * Downloads the home ads and keeps them in TadvDao; the slider reads them from there.
 */
class AdvRepository(private val context: Context) {

    interface AdvApi {
        @GET("get_adv.php")
        suspend fun getAdv(): List<Tadv>
    }

    private val api by lazy {
        Retrofit.Builder()
            .baseUrl("https://server.example/app/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AdvApi::class.java)
    }

    /**
     * True when the server answered; its list then replaces the stored ads. On failure the stored
     * ads stay.
     */
    suspend fun fetchAndSaveAdv(): Boolean {
        return try {
            val ads = api.getAdv()
            withContext(Dispatchers.IO) {
                val dao = AppDatabase.getInstance(context).tadvDao()
                dao.deleteAllAdv()
                ads.forEach { dao.insertAdv(it) }
            }
            true
        } catch (e: Exception) {
            Log.e("AdvRepository", "Error fetching ads", e)
            false
        }
    }
}
