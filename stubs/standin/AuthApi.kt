/*
 * STAND-IN, not part of the app: the server's sign-in, user and balance endpoints (see StandIn.kt):
 * settings, login, register, device binding, password change, the home sync, the balance, ads.
 */
package standin

import com.google.gson.JsonObject
import java.security.SecureRandom

private val random = SecureRandom()
private fun newCode() = 100000 + random.nextInt(900000)

/** The user as the app reads it: no password; block as Boolean (login, get_users) or 0/1 (get_user_data). */
internal fun userJson(u: JsonObject, blockAsInt: Boolean = false): JsonObject = u.deepCopy().apply {
    remove("pass")
    val blocked = u.get("block")?.let { if (it.asJsonPrimitive.isBoolean) it.asBoolean else it.asInt != 0 } ?: false
    if (blockAsInt) addProperty("block", if (blocked) 1 else 0) else addProperty("block", blocked)
}

private fun money(x: Double) = Math.round(x * 100) / 100.0

internal val authApi: Map<String, Handler> = mapOf(
    "get_setting.php" to { _ -> json(listOf(db.settings)) },

    "login.php" to { r ->
        val u = db.userByPhone(r.s("phone"))
        when {
            r.s("phone").isNullOrBlank() || r.s("pass").isNullOrBlank() -> json(mapOf("error" to "رقم الهاتف وكلمة المرور مطلوبان"))
            u == null -> json(mapOf("error" to "رقم الهاتف غير مسجل"))
            u.s("pass") != r.s("pass") -> json(mapOf("error" to "كلمة المرور غير صحيحة"))
            else -> {
                u.addProperty("auth", newCode())
                json(mapOf("success" to true, "user" to userJson(u)))
            }
        }
    },

    "register.php" to { r ->
        val phone = r.s("phone")
        when {
            phone.isNullOrBlank() || (r.s("pass")?.length ?: 0) < 6 -> json(mapOf("error" to "رقم الهاتف وكلمة مرور من 6 أحرف مطلوبان"))
            db.userByPhone(phone) != null -> json(mapOf("error" to "رقم الهاتف مسجل مسبقاً"))
            else -> {
                val u = db.add("users", obj("name" to (r.s("name") ?: ""), "phone" to phone, "email" to (r.s("email") ?: ""),
                    "pass" to r.s("pass"), "block" to false, "status" to "auth", "auth" to newCode(), "note" to "مستخدم جديد",
                    "f_name" to "", "last_name" to "", "uni_number" to "", "year1" to "", "gender" to "", "address" to "",
                    "city" to "", "user_type" to "", "title" to "", "university" to "", "contry" to "", "date1" to "",
                    "device_uuid" to "", "global_account" to 0))
                json(mapOf("success" to true, "user" to userJson(u)))
            }
        }
    },

    "update_auth.php" to { r ->
        val u = db.user(r.i("user_id"))
        if (u == null || r.s("device_uuid").isNullOrBlank()) fail("مستخدم غير موجود أو معرف جهاز فارغ", 404)
        else {
            u.addProperty("device_uuid", r.s("device_uuid")); u.addProperty("status", "ok")
            json(mapOf("success" to true, "message" to "device updated"))
        }
    },

    // The app counts a 2xx whose body contains "success" as done, so a refusal never says it.
    "change_password.php" to { r ->
        val u = db.userByPhone(r.s("phone"))
        when {
            u == null -> json(mapOf("status" to "error", "message" to "رقم الهاتف غير مسجل"))
            (r.s("pass")?.length ?: 0) < 6 -> json(mapOf("status" to "error", "message" to "كلمة المرور قصيرة"))
            else -> {
                u.addProperty("pass", r.s("pass"))
                r.s("device_uuid")?.takeIf { it.isNotBlank() }?.let { u.addProperty("device_uuid", it); u.addProperty("status", "ok") }
                json(mapOf("status" to "success"))
            }
        }
    },

    "get_user_data.php" to { r ->
        val id = r.i("user_id")
        val u = db.user(id)
        if (u == null) json(mapOf("success" to false, "message" to "user not found"), 404)
        else {
            val last = r.i("last_notif_id") ?: 0
            json(mapOf("success" to true, "message" to "ok", "user" to userJson(u, blockAsInt = true),
                "subscriptions" to db.t("subscriptions").filter { it.i("userid") == id },
                "bills" to db.t("bills").filter { it.i("user_id") == id },
                "notifications" to db.t("notifications").filter { (it.i("user_id") ?: 0) in setOf(0, id) && it.i("id")!! > last }))
        }
    },

    "get_users.php" to { r -> db.user(r.i("user_id"))?.let { json(userJson(it)) } ?: fail("user not found", 404) },

    "get_subscribes.php" to { r -> json(db.t("subscriptions").filter { it.i("userid") == r.i("user_id") }) },

    "get_rseed.php" to { r ->
        val id = r.i("user_id")
        if (db.user(id) == null) fail("user not found", 404)
        else {
            fun totals(cur: String): List<Double> {
                val bills = db.t("bills").filter { it.i("user_id") == id && it.s("status") != "cancelled" }
                    .sumOf { it.d("total") ?: 0.0 }.takeIf { cur == "SYP" } ?: 0.0
                val subs = db.t("expenses").filter { it.i("user_id") == id && it.s("currency") == cur && it.s("note") == "subscribe" }
                    .sumOf { it.d("amount") ?: 0.0 }
                return listOf(bills, subs, db.sum("payments", id!!, cur), db.sum("expenses", id, cur), db.balance(id, cur)).map(::money)
            }
            val (b, s, p, e, bal) = totals("SYP")
            val (bd, sd, pd, ed, bald) = totals("USD")
            json(mapOf("user_id" to id, "total_bill" to b, "total_subscribe" to s, "total_payments" to p, "total_expenses" to e,
                "balance" to bal, "dolar" to mapOf("total_bill_dolar" to bd, "total_subscribe_dolar" to sd,
                    "total_payments_dolar" to pd, "total_expenses_dolar" to ed, "balance_dolar" to bald)))
        }
    },

    "get_adv.php" to { _ -> json(db.t("ads")) },
)
