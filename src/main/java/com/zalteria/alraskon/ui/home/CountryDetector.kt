/*
 * Works out the device's country code in two steps. First it takes the newest last known location
 * from any enabled provider and reverse-geocodes it. If that yields nothing or throws, it falls
 * back to the telephony network country, then the SIM country.
 */
package com.zalteria.alraskon.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * The device's country (ISO code): from the last known location when one can be had, else from the
 * mobile network or the SIM.
 */
class CountryDetector(private val context: Context) {

    /**
     * Looked up once, when the detector is constructed.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Either location permission is enough to detect the country. */
    fun hasLocationPermission() = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    ).any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Either provider being enabled is enough.
     */
    fun isLocationEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun getCountry(): String? {
        try {
            // getProviders(true) lists only enabled providers. The newest fix wins: a GPS fix ten
            // minutes old loses to a network fix two minutes old.
            val location = locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            // Only one address is requested. The return inside let leaves getCountry at once, and
            // an exception here, such as a missing permission, falls through to telephony.
            if (location != null && Geocoder.isPresent()) {
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.ENGLISH).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.countryCode?.let { return it.uppercase() }
            }
        } catch (e: Exception) {
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The network country is tried before the SIM country; null or blank values are skipped,
        // and null is returned when both are missing.
        return listOf(tm?.networkCountryIso, tm?.simCountryIso)
            .firstOrNull { !it.isNullOrBlank() }?.uppercase()
    }
}
