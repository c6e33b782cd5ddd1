/*
 * Checks the user type stored for userId in the local database. Only the two accepted type values
 * call send_bill on the main thread. Any other value, including null when no row matches, shows a
 * toast instead.
 */
package com.zalteria.alraskon.ui.print

import android.widget.Toast
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.TuserDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun print.checkUserAndSend() {
    try {
        val context = requireContext()
        val database: AppDatabase = AppDatabase.getInstance(context)
        val tuserDao: TuserDao = database.tuserDao()
        val userType: String? = tuserDao.getUser_type_ById1(userId)

        if (userType == "موثوق" || userType == "vip") {
            withContext(Dispatchers.Main) {
                 send_bill()
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "يجب توثيق حسابك", Toast.LENGTH_SHORT).show()
                println("tamer vip :${userType}")
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, rather than being reported as a
        // send failure.
        throw e
    } catch (e: Exception) {
        println("tamer error print check :${e}")
        withContext(Dispatchers.Main) {
            // context can be null when requireContext threw because the fragment was detached; the
            // toast is then skipped.
            context?.let {
                Toast.makeText(it, "تعذر إرسال الفاتورة", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
