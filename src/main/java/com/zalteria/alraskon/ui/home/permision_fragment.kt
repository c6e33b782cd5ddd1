/*
 * Shows the internet and location status with an icon and colored text, and offers one button for
 * each. A button opens the matching settings screen or asks for the location permission, and
 * updateStatus redraws both rows. Status is checked again in onResume and after a permission
 * answer, so returning from settings or a dialog refreshes the screen. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.zalteria.alraskon.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.R
import com.zalteria.alraskon.databinding.FragmentPermisionFragmentBinding

/**
 * The permissions screen (fragment_permision_fragment): shows whether the internet and the
 * location are available; each button asks for what is missing and checks again.
 */
class permision_fragment : Fragment() {

    /**
     * Nulled in onDestroyView; binding throws if read outside the view's lifetime.
     */
    private var _binding: FragmentPermisionFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Lets onRequestPermissionsResult tell answers to this request apart from any others.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPermisionFragmentBinding.inflate(inflater, container, false)
        binding.btnCheckInternet.setOnClickListener {
            // Settings opens only when no internet is found; updateStatus then shows the state
            // before the user has changed anything, and onResume refreshes it on return.
            if (!isInternetAvailable()) startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            updateStatus()
        }
        binding.btnCheckLocation.setOnClickListener {
            when {
                // Asks for both location permissions together; either one granted counts as enough
                // later.
                !hasLocationPermission() -> requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
                // Reached only when permission is already held, so the settings screen is for the
                // location providers.
                !CountryDetector(requireContext()).isLocationEnabled() ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            updateStatus()
        }
        return binding.root
    }

    /**
     * Covers the return from any settings screen started by the buttons.
     */
    override fun onResume() {
        super.onResume()
        updateStatus()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) updateStatus()
    }

    private fun updateStatus() {
        // Returns quietly if the view has already been destroyed.
        val b = _binding ?: return
        show(b.ivInternetStatus, b.tvInternetStatus, isInternetAvailable(), "الإنترنت متصل", "لا يوجد اتصال بالإنترنت")
        // Location shows as on only when permission is held and GPS or network location is
        // enabled.
        val location = hasLocationPermission() && CountryDetector(requireContext()).isLocationEnabled()
        show(b.ivLocationStatus, b.tvLocationStatus, location, "الموقع مفعّل", "صلاحية الموقع أو GPS غير مفعّلة")
    }

    private fun show(icon: ImageView, text: TextView, ok: Boolean, okText: String, failText: String) {
        icon.setImageResource(if (ok) R.drawable.ico_correct else R.drawable.ico_error)
        text.text = if (ok) okText else failText
        // Green for a good state, dark red otherwise.
        text.setTextColor(ContextCompat.getColor(requireContext(), if (ok) R.color.green else R.color.app_dark_red))
    }

    /**
     * Delegates to CountryDetector, so any location permission counts.
     */
    private fun hasLocationPermission() = CountryDetector(requireContext()).hasLocationPermission()

    private fun isInternetAvailable(): Boolean {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities means offline. The check reads the declared
        // internet capability, not whether the internet is actually reachable.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them after they are destroyed.
        _binding = null
    }
}
