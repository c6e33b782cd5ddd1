/*
 * STAND-IN, not part of the app: the server's study endpoints (see StandIn.kt): categories, materials
 * per year, subscribing from the balance, a material's units, questions and voices, view counters.
 */
package standin

private fun byMaterial(table: String, r: Req) = json(db.t(table).filter { it.i("material_id") == r.i("material_id") })

private fun bump(table: String, id: Int?, field: String) = db.t(table).find { it.i("id") == id }
    ?.let { it.addProperty(field, (it.i(field) ?: 0) + 1); json(mapOf("success" to true, field to it.i(field))) }
    ?: fail("not found", 404)

internal val studyApi: Map<String, Handler> = mapOf(
    "get_ashtrak.php" to { _ -> json(db.t("ashtrak").sortedBy { it.i("priority_order") }) },

    "get_material.php" to { r ->
        val year = r.i("year1")
        json(db.t("materials").filter { year == null || it.i("year1") == year })
    },

    "increase_show_count_material.php" to { r -> bump("materials", r.i("id"), "show_count") },
    "update_unit_script.php" to { r -> bump("units", r.i("unit_id"), "view_count") },
    "get_material_unit.php" to { r -> byMaterial("units", r) },
    "get_quiz.php" to { r -> byMaterial("quiz", r) },
    "get_voice.php" to { r -> byMaterial("voices", r) },

    // Pays from the balance: refuses an unverified account, a short balance or a type already held;
    // else records the expense and adds the types to the user's one row for that material.
    "add_subscribe.php" to { r ->
        val uid = r.i("userid")
        val mid = r.i("materialid")
        val u = db.user(uid)
        val price = r.s("price")?.toDoubleOrNull()
        val types = r.s("type").orEmpty().split("،").map { it.trim() }.filter { it.isNotEmpty() }
        val row = db.t("subscriptions").find { it.i("userid") == uid && it.i("materialid") == mid }
        val held = row?.s("type1").orEmpty().split("،").map { it.trim() }
        when {
            u == null || db.t("materials").none { it.i("id") == mid } -> fail("user or material not found", 404)
            types.isEmpty() || price == null || price < 0 -> fail("type and price required", 400)
            u.s("user_type") != "موثوق" && u.s("user_type") != "vip" -> fail("يجب توثيق الحساب", 403)
            types.any { it in held } -> fail("مشترك مسبقاً", 409)
            db.balance(uid!!) < price -> fail("الرصيد غير كاف", 402)
            else -> {
                db.add("expenses", obj("user_id" to uid, "amount" to price, "currency" to "SYP", "note" to "subscribe", "material_id" to mid))
                val sub = row?.apply {
                    addProperty("type1", (held.filter { it.isNotEmpty() } + types).joinToString("، "))
                    addProperty("price1", ((d("price1") ?: 0.0) + price).toString())
                } ?: db.add("subscriptions", obj("userid" to uid, "materialid" to mid, "type1" to types.joinToString("، "), "price1" to price.toString()))
                json(mapOf("success" to true, "balance" to db.balance(uid), "subscription" to sub))
            }
        }
    },
)
