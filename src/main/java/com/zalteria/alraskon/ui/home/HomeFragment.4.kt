package com.zalteria.alraskon.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentHomeBinding
import com.zalteria.alraskon.rseed_dolar
import com.zalteria.alraskon.ui.rseedRepository
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private lateinit var repository: rseedRepository

    // بيانات المستخدم
    private lateinit var currentUser: Tuser
    /**
     * Stays 0 until checkUserData assigns the loaded user's id.
     */
    private var userId = 0

    private var materialRepository: MaterialRepositoryImpl? = null



    fun showSessionExpiredDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("جلسة منتهية")
            .setMessage("تم تسجيل الدخول من جهاز آخر. يرجى تسجيل الدخول مرة أخرى.")
            .setCancelable(false)
            .setPositiveButton("موافق") { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Room refuses to run clearAllTables on the main thread, so it goes to IO. The
                    // AuthActivity start below does not wait for the clearing to finish.
                    AppDatabase.getInstance(requireContext()).clearAllTables()
                }
                val intent = Intent(requireContext(), AuthActivity::class.java)
                // Clearing the task keeps the back button from returning to screens of the old
                // session.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            .show()
    }

    private fun initializeDatabase() {
        AppDatabase.getInstance(requireContext()) // Local storage

        // إنشاء repository عند الحاجة
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun loadUserData() {

        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = repository.downloadUser(userId)) {
                is rseedRepository.Result.Success -> {
                    // نخزن البيانات القادمة من الـ backend في الكائن
                    currentUser = result.data

                    // The request can finish after the view is gone, so the header is only updated
                    // while the fragment is attached and bound.
                    if(isAdded && _binding != null){
                        updateNavHeader()
                        lifecycleScope.launch {
                        }
                    }
                }
                is rseedRepository.Result.Failure -> {
                    if(isAdded){
                        showError(result.message)
                    }
                }
            }
        }
    }

    private fun loadUserSubscribes() {
        lifecycleScope.launch {
            when (val result = repository.downloadUserSubscribes(userId)) {
                is rseedRepository.Result.Success -> {
                    val subscribes_data =result.data
                    println("appdbg download subscribes_data "  + subscribes_data)
                }
                is rseedRepository.Result.Failure -> {
                    val message = result.message
                    showError(message)
                }
            }


        }
    }

    private fun get_rseed() {
        try {
            // عنوان مؤقت لعنصر الرصيد حتى تصل البيانات
            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)

            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
            // This retry text stays on the menu item until a successful load replaces it with the
            // balance.
            balItem?.setTitle("تأكد من اتصالك بالإنترنت، اضغط هنا للتحديث")

            viewLifecycleOwner.lifecycleScope.launch {
                val result = getFinancialRepo().getFinancialData(userId)
                when (result) {
                    is rseedRepository.Result.Success -> {
                        if (isAdded && _binding != null) {
                            val financialData = result.data
                            updateUI(financialData)
                        }
                    }

                    is rseedRepository.Result.Failure -> {
                        if(isAdded){
                            showError("تأكد من اتصالك بالانترنت")
                            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)

                            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
                            balItem?.setTitle( "تأكد من إتصالك بالانترنت اضغط هنا"  )
                        }

                    }
                }
            }
        }catch (e: Exception) {
            println("error update rseed")
        }
    }

    private fun updateUI(data: rseedRepository.UserFinancialData) {
        if (_binding != null) {
            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)
            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
            // The listener is replaced on every refresh, so a tap starts exactly one new
            // get_rseed.
            balItem?.setOnMenuItemClickListener(null)
            balItem?.setOnMenuItemClickListener {
                get_rseed()
                true
            }
            var balance_dolar = data.dolar?.balance_dolar ?: 0.0
            // The dollar part is added only when it is above zero. A null or 0.0 value gives just
            // the balance and "ل.س"; 12.5 adds " 12.5 دولار".
            val str_balance = "الرصيد "  +data.balance.toString() + " ل.س" + if (balance_dolar>0.0)  " $balance_dolar دولار" else ""
            balItem?.setTitle(str_balance )

            // A missing dollar balance is stored as the text "0.0".
            rseed_dolar = data.dolar?.balance_dolar?.toString() ?: "0.0"
            val mainActivity = requireActivity() as MainActivity
            mainActivity.main_rseed = data.balance.toString()
        }

    }

    /**
     * requireContext throws once the fragment is detached, which is why callers check isAdded
     * first.
     */
    private fun showError(message: String) {
        // عرض رسالة خطأ
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        println("appdbg download dataa error " + message)
    }


    fun checkUserData() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()
                val userData = userDao.getUserById1(userId)
                // An already-loaded currentUser is kept; the local row fills it only when none is
                // set yet.
                if (!::currentUser.isInitialized && userData != null) {
                    currentUser = userData
                }
                // If no user is set and no row is found, this throws. The catch below then logs
                // it, and the balance and navigation steps are skipped.
                userId = currentUser.id
                (requireActivity() as MainActivity).user_id = userId
                get_rseed()

                if (isAdded && !isDetached) {
                    // A null row or an empty first name both send the user to the profile screen.
                    if (userData?.f_name.isNullOrEmpty()) {
                        // Navigate to the user data screen
                        val bundle = Bundle()
                        bundle.putString("screen_type", "profile")
                        findNavController().navigate(
                            R.id.action_user_data,
                            bundle
                        )
                    } else {

                            updateNavHeader()
                        check_offline_work()

                    }
                }
            } catch (e: Exception) {
                Log.e("appdbg UserData", "Error checking user data", e)
            }
        }
    }

}
