package com.zalteria.alraskon

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No layout is set, so the screen shows only what the window draws while the coroutine
        // runs.
        checkUserAndNavigate()




    }

    private fun checkUserAndNavigate() {

        // IO keeps the database query and the sleep off the main thread; this scope is not tied to
        // the activity.
        CoroutineScope(Dispatchers.IO).launch {
            try {


                val database = AppDatabase.getInstance(this@SplashActivity)
                val tuserDao = database.tuserDao()


                val existingUsers = tuserDao.getAllUsers()

                // Blocks this IO thread for one second so the splash stays visible.
                Thread.sleep(1000) // انتظار لمدة ثانية واحدة


                // Both a null list and an empty list go to AuthActivity.
                if (existingUsers.isNullOrEmpty()) {
                    // إذا لم يكن هناك مستخدم، نقل إلى صفحة المصادقة (AuthActivity)
                    startActivity(Intent(this@SplashActivity, AuthActivity::class.java).apply {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return
                        // to the splash.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })

                } else {
                    //أو نقل المستخدم إلى الصفحة الرئيسية (MainActivity) مع تمرير رقم المستخدم
                    val user = existingUsers.first() // نفترض أن هناك مستخدم واحد فقط
                    // The block check wins over status: a blocked user goes to AuthActivity with
                    // no extras.
                    if(user.block){
                        startActivity(Intent(this@SplashActivity, AuthActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })

                    }else if (user.status=="auth") {
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                AuthActivity::class.java
                            ).apply {
                                // auth is sent as a String, so the receiver must read it as a
                                // String extra; the phone is where the code is sent.
                                putExtra("verification_code", user.auth.toString())
                                putExtra("phone", user.phone)
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })}



                       else{
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java).apply {
                            // The key "user_id" must match the key MainActivity reads.
                            putExtra("user_id", user.id) // تمرير user.id
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                    }

                }
                // Runs on the IO thread after whichever start above ran.
                finish() // إغلاق SplashActivity بعد التنقل
            } catch (ex: Exception) {
                println("jdoe splash_screen_error $ex")
                // Any failure, including from the database, falls back to AuthActivity on the UI
                // thread.
                runOnUiThread {
                    startActivity(Intent(this@SplashActivity, AuthActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()

                }
            }
        }
    }



}
