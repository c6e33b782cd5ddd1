/*
 * STAND-IN, not part of the app: the server's other endpoints (see StandIn.kt): notifications, news,
 * homework, university links and materials, the profile and its image upload, the support chat.
 */
package standin

internal val sideApi: Map<String, Handler> = mapOf(
    "get_notif.php" to { _ -> json(db.t("notifications")) },
    "get_news.php" to { _ -> json(db.t("news")) },
    "get_homework_titles.php" to { _ -> json(db.t("homework_titles")) },
    "get_homework_by_title.php" to { r -> json(db.t("homework").filter { it.i("title_id") == r.i("title_id") }) },
    "get_uni_links.php" to { _ -> json(db.t("uni_links")) },
    "get_uni_materials.php" to { _ -> json(db.t("uni_materials")) },

    // UpdateUserRequest's JSON keys onto the user's columns.
    "update_user_profile.php" to { r ->
        val u = db.user(r.i("user_id"))
        if (u == null) fail("user not found", 404)
        else {
            mapOf("f_name" to "f_name", "l_name" to "last_name", "year" to "year1", "gender" to "gender", "title" to "title",
                "university" to "university", "address" to "address", "city" to "city", "date1" to "date1", "uni_number" to "uni_number")
                .forEach { (key, column) -> r.s(key)?.let { u.addProperty(column, it) } }
            json(mapOf("success" to true, "message" to "profile updated"))
        }
    },

    "upload.php" to { r ->
        val (fileName, bytes) = r.files["image"] ?: ("" to ByteArray(0))
        val uid = r.i("userId")
        when {
            db.user(uid) == null -> json(mapOf("success" to false, "message" to "user not found", "imageUrl" to null), 404)
            bytes.isEmpty() -> json(mapOf("success" to false, "message" to "no image", "imageUrl" to null), 400)
            else -> {
                val row = db.add("uploads", obj("user_id" to uid, "type" to r.s("type"), "file_name" to fileName, "size" to bytes.size))
                val name = "u${row.i("id")}_${uid}_${fileName.substringAfterLast('/').ifEmpty { "image.jpg" }}"
                row.addProperty("name", name)
                db.files[name] = "image/jpeg" to bytes
                json(mapOf("success" to true, "message" to "uploaded", "imageUrl" to "https://backend.example/app/uploads/$name"))
            }
        }
    },

    // Support chat: the list (optionally per type1 / unit_num / user), send, delete.
    "get_chat.php" to { r ->
        json(db.t("chat").filter { m ->
            m.i("is_deleted") == 0 && (r.s("type1") == null || m.s("type") == r.s("type1")) &&
                (r.s("unit_num") == null || m.s("unit_num") == r.s("unit_num")) &&
                (r.s("user_id") == null || m.s("sender") == r.s("user_id") || m.s("sender") == "support")
        })
    },
    "add_chat.php" to { r ->
        val text = (r.s("text") ?: r.s("text1") ?: r.s("message")).orEmpty().trim()
        if (text.isEmpty() || r.s("user_id").isNullOrBlank()) json(mapOf("status" to "error", "message" to "empty message or user"))
        else db.add("chat", chatRow(text, r.s("user_id")!!, r.s("type1") ?: r.s("type"), r.s("unit_num"), r.i("is_reply") ?: 0,
            r.s("replied_message"), r.s("mes_id") ?: java.util.UUID.randomUUID().toString()))
            .let { json(mapOf("status" to "success", "message" to "sent", "id" to it.i("id"), "mes_id" to it.s("mes_id"))) }
    },
    "delete_chat.php" to { r ->
        val m = db.t("chat").find { it.s("mes_id") == r.s("mes_id") }
        when {
            m == null -> json(mapOf("status" to "error", "message" to "message not found"))
            m.i("is_deleted") == 1 -> json(mapOf("status" to "error", "message" to "message already deleted"))
            else -> { m.addProperty("is_deleted", 1); json(mapOf("status" to "success", "message" to "deleted")) }
        }
    },
)
