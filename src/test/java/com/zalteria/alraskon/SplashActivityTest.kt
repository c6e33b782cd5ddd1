/*
 * Checks where the launcher sends the device for each state of its stored user, and that users,
 * settings and materials written through the repository read back. Each route call empties the
 * user table, stores at most one user, launches SplashActivity and takes the next activity start.
 * The cases in routesStoredUser share one database and one after another depend on that emptying.
 */
package com.zalteria.alraskon

import android.content.Intent
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.auth.AuthTestBase
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tuser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The launcher routes the stored user; and the store the routes read through RepositoryProvider. */
class SplashActivityTest : AuthTestBase() {
    /**
     * Emptying the table first keeps the previous case's user from being read; a null user leaves
     * it empty, the case of a device with no sign-in.
     */
    private fun route(user: Tuser?): Intent {
        runBlocking(Dispatchers.IO) { db.tuserDao().deleteAll(); user?.let { db.tuserDao().insertUser(it) } }
        launch<SplashActivity>(Intent(app, SplashActivity::class.java))
        return started()
    }

    @Test fun routesStoredUser() {
        val user = Tuser(7, "n", "+963911111111", "e", false, "auth", 654321, "")
        assertEquals(AuthActivity::class.java.name, route(null).component!!.className)
        // A blocked user goes to AuthActivity with no extras at all, unlike the "auth" case below.
        route(user.copy(block = true)).let { assertEquals(AuthActivity::class.java.name to null, it.component!!.className to it.extras) }
        route(user).let {
            assertEquals(AuthActivity::class.java.name, it.component!!.className)
            // The stored Int code 654321 arrives as the string extra "654321".
            assertEquals("654321" to "+963911111111", it.getStringExtra("verification_code") to it.getStringExtra("phone"))
        }
        // Only status "ok" reaches MainActivity, which gets the user's id 7 as user_id.
        route(user.copy(status = "ok")).let { assertEquals(MainActivity::class.java.name to 7, it.component!!.className to it.getIntExtra("user_id", 0)) }
    }

    /**
     * Writes go through the repository while the user is read back through the DAO, so both must
     * reach the same database from AppDatabase.getInstance.
     */
    @Test fun repositoryWritesAndReadsBack() {
        val repo = RepositoryProvider.getRepository(app)
        runBlocking(Dispatchers.IO) {
            repo.replaceUser(Tuser(3, "n", "+963922222222", "e", status = "ok", note = ""))
            repo.insertsetting(listOf(Tsetting(id = 1, max_offline_date = 9)))
            repo.insertMaterials(listOf(Tmaterial(5, 2, "Law", year1 = 1, unit_price = "100")))
            assertEquals("+963922222222", db.tuserDao().getAllUsers().single().phone)
            assertEquals(9, repo.get_max_offline())
            assertEquals("Law" to "100", repo.getMaterialPrice(5).let { it.material_name to it.unit_price })
        }
    }
}
