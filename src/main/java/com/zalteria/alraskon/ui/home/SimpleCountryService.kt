package com.zalteria.alraskon.ui.home

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The country code of this device's IP address, from api.country.is; null when it can't be had.
 */
class SimpleCountryService {
    suspend fun getCountry(): String? = withContext(Dispatchers.IO) {
        try {
            JSONObject(URL("https://api.country.is/").readText()).optString("country").ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
