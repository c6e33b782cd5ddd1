/*
 * STAND-IN, not part of the app: the server's print-order endpoints (see StandIn.kt): print items,
 * delivery prices, sending (or replacing) a bill and its details, listing and deleting bills.
 */
package standin

import com.google.gson.JsonParser
import java.util.UUID

private fun addDetail(billId: String, mId: Int?, mPrice: Int?) = db.add("bill_details", obj("billId" to billId, "m_id" to mId,
    "m_price" to (mPrice ?: db.t("print").find { it.i("id") == mId }?.i("sy_price") ?: 0), "status" to "pending"))

internal val orderApi: Map<String, Handler> = mapOf(
    "get_print.php" to { r ->
        json(db.t("print").filter { (r.i("year1") == null || it.i("year1") == r.i("year1")) && (r.s("type1") == null || it.s("type1") == r.s("type1")) })
    },
    "get_delv.php" to { _ -> json(db.t("delivery")) },

    // A verified user's bill; an existing billId of that user is replaced (details too) while still pending.
    "add_bill.php" to { r ->
        val uid = r.i("user_id")
        val u = db.user(uid)
        val billId = r.s("billId")?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        val old = db.t("bills").find { it.s("billId") == billId }
        when {
            u == null -> fail("user not found", 404)
            u.s("user_type") != "موثوق" && u.s("user_type") != "vip" -> fail("يجب توثيق الحساب", 403)
            old != null && (old.i("user_id") != uid || old.s("status") !in setOf("pending", "edit")) -> fail("لا يمكن تعديل هذه الفاتورة", 409)
            else -> {
                old?.let { db.t("bills").remove(it); db.t("bill_details").removeIf { d -> d.s("billId") == billId } }
                val details = r.s("details")?.let { JsonParser.parseString(it).asJsonArray.map { d -> d.asJsonObject } }.orEmpty()
                    .map { addDetail(billId, it.i("m_id"), it.i("m_price")) }
                val total = r.s("total") ?: (details.sumOf { it.i("m_price")!! } + (r.i("delv_price") ?: 0)).toString()
                val bill = db.add("bills", obj("billId" to billId, "user_id" to uid, "delv_type" to r.s("delv_type"),
                    "delv_price" to r.s("delv_price"), "rec_name" to r.s("rec_name"), "rec_phone" to r.s("rec_phone"),
                    "note" to r.s("note"), "total" to total, "status" to "pending", "city" to r.s("city")))
                old?.let { bill.addProperty("id", it.i("id")) }
                json(mapOf("success" to true, "status" to "success", "billId" to billId, "id" to bill.i("id"), "total" to total))
            }
        }
    },
    "add_bill_detail.php" to { r ->
        val billId = r.s("billId") ?: r.s("bill_id")
        if (db.t("bills").none { it.s("billId") == billId }) fail("الفاتورة غير موجودة", 404)
        else addDetail(billId!!, r.i("m_id"), r.i("m_price")).let { json(mapOf("success" to true, "status" to "success", "id" to it.i("id"))) }
    },

    "get_bills.php" to { r -> json(db.t("bills").filter { it.i("user_id") == r.i("user_id") }) },
    "get_bill_details.php" to { r -> json(db.t("bill_details").filter { it.s("billId") == r.s("bill_id") }) },

    "delete_bill.php" to { r ->
        val bill = db.t("bills").find { it.s("billId") == r.s("billId") }
        when {
            bill == null -> json(mapOf("success" to false, "message" to "الفاتورة غير موجودة"))
            bill.s("status") != "pending" -> json(mapOf("success" to false, "message" to "لا يمكن حذف فاتورة غير معلقة"))
            else -> {
                val before = db.t("bill_details").size
                db.t("bill_details").removeIf { it.s("billId") == bill.s("billId") }
                db.t("bills").remove(bill)
                json(mapOf("success" to true, "message" to "تم حذف الفاتورة", "deleted_details" to before - db.t("bill_details").size, "deleted_bill" to 1))
            }
        }
    },
)
