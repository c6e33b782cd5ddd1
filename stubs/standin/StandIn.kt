/*
 * STAND-IN, not part of the app. It stands for the app's remote server (every *.php endpoint and the
 * media files the code loads), the WhatsApp gateway api.zentramsg.com and the IP-country service
 * api.country.is, none of which can be reached here. One local HTTPS proxy on 127.0.0.1 (random
 * port): it accepts CONNECT for HOSTS, ends TLS with a certificate signed by a CA made once per JVM,
 * and answers from its own state in memory, seeded from stubs/standin/seed.json.
 *
 * Start: StandIn.start() before the first network use (idempotent). It installs a JVM-wide
 * ProxySelector (HOSTS -> the stand-in, everything else as before) and sets javax.net.ssl.trustStore*
 * to a PKCS12 file it writes (the JDK's CAs + its CA). No URL in the app changes.
 *
 * The office (tests only; the seed gives nobody a balance or verification):
 *   credit(userId, amount, dollar = false)   add a payment (SYP, or USD for the dollar part)
 *   verify(userId, userType = "موثوق")        verified ("موثوق") or "vip"
 *   set(table, id, field, value)              any other field of a row: a user's status, block, device_uuid,
 *                                             global_account; a bill's status ("completed" ...)
 *   country = "SY"                            what api.country.is answers
 *   setting(key, value)                       a field of the settings row (version, *_show, ashtrak2..4 ...)
 *   supportMessage(text, type1, unitNum)      a chat message from support
 *   add(table, "field" to value, ...)         a row of any table (notifications, news, ...), id given
 *   rows(table)                               read state: users, subscriptions, expenses, payments, bills,
 *                                             bill_details, chat, uploads, materials, units, ...
 *   gatewayMessages(), lastCode(phone)        what the WhatsApp gateway was sent; the last 6-digit code
 *   reset()                                   back to the seed
 *
 * Endpoints. Every *.php below answers on every app host (the code spreads them over backend.example/api/,
 * service.example/api/, api.backend.example/app/, api.example/, backend.example/app/, app-backend.example/api/,
 * app-server.example/service/, materials-server.example/api/, school-portal.example/api/,
 * bills-server.example/api/, chat-backend.example/api/, portal.example/units/, ...); p = query, form or JSON.
 *   Sign-in (AuthApi.kt): get_setting.php; login.php {phone,pass}; register.php {name,phone,email,pass};
 *     update_auth.php {user_id,device_uuid}; change_password.php {phone,pass,device_uuid}
 *   Home (AuthApi.kt): get_user_data.php ?user_id&last_notif_id; get_users.php ?user_id;
 *     get_rseed.php (form user_id); get_subscribes.php ?user_id; get_adv.php (ads, named here)
 *   Study (StudyApi.kt): get_ashtrak.php; get_material.php ?year1; increase_show_count_material.php ?id;
 *     add_subscribe.php ?userid&materialid&type&price; get_material_unit.php ?material_id;
 *     get_quiz.php ?material_id; update_unit_script.php ?unit_id; get_voice.php ?material_id
 *   Orders (OrderApi.kt): get_print.php [?year1&type1]; get_delv.php; add_bill.php {billId?,user_id,delv_type,
 *     delv_price,rec_name,rec_phone,note,total,city,details?=[{m_id,m_price}]}; add_bill_detail.php {billId,m_id,m_price};
 *     get_bills.php ?user_id; get_bill_details.php ?bill_id; delete_bill.php ?billId (pending only)
 *   Other (SideApi.kt): get_notif.php; get_news.php; get_homework_titles.php; get_homework_by_title.php ?title_id;
 *     get_uni_links.php; get_uni_materials.php; update_user_profile.php (JSON UpdateUserRequest);
 *     upload.php (multipart image,userId,type); get_chat.php [?type1&unit_num&user_id];
 *     add_chat.php {text,user_id,is_reply,replied_message,type1,unit_num,mes_id}; delete_chat.php {mes_id}
 *   Files, by last path segment on any host: voices (audio.example/voices/, media-server.example/files/[voices/]),
 *     ads (server.example/app/img/adv/), default banners (example.com/), PDFs (materials-server.example/files/),
 *     uploads (backend.example/app/uploads/).
 *   Outside: POST api.zentramsg.com/v1/messages (multipart, x-api-token); GET api.country.is/
 */
package standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object StandIn {
    val HOSTS = setOf(
        "backend.example", "service.example", "app-backend.example", "app-server.example",
        "materials-server.example", "school-portal.example", "bills-server.example", "chat-backend.example",
        "api.backend.example", "api.example", "portal.example", "server.example", "media-server.example",
        "audio.example", "example.com", "api.zentramsg.com", "api.country.is"
    )
    @Volatile var country = "SY"
    lateinit var db: Db
        private set
    private var server: MockWebServer? = null
    val port: Int get() = server!!.port

    /** Starts the server once (per class loader) and points the JVM at it; the JVM-wide parts are made once per JVM. */
    @Synchronized fun start(): StandIn {
        if (server != null) return this
        db = Db.load()
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        val ca = jvmCa()
        val leaf = HeldCertificate.Builder().signedBy(ca).commonName("stand-in")
            .apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        server = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(leaf).build().sslSocketFactory(), true)
            dispatcher = object : Dispatcher() {
                // MockWebServer reads CONNECTs until the peeked policy says to upgrade to TLS.
                override fun peek() = MockResponse().apply { socketPolicy = SocketPolicy.UPGRADE_TO_SSL_AT_END }
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start(InetAddress.getLoopbackAddress(), 0)
        }
        System.setProperty("standin.port", port.toString())
        installProxySelector()
        return this
    }

    private fun answer(r: RecordedRequest): MockResponse {
        if (r.method == "CONNECT")
            return if (r.requestLine.split(' ')[1].substringBefore(':') in HOSTS) MockResponse() else MockResponse().setResponseCode(403)
        val req = Req(r)
        return try {
            synchronized(this) { route(req) }
        } catch (e: Exception) {
            json(mapOf("success" to false, "error" to e.toString()), 500)
        }
    }

    private val api: Map<String, Handler> by lazy { authApi + studyApi + orderApi + sideApi }

    private fun route(r: Req): MockResponse = when {
        r.host == "api.zentramsg.com" && r.path == "/v1/messages" -> gateway(r)
        r.host == "api.country.is" -> json(mapOf("ip" to "127.0.0.1", "country" to country))
        r.name.endsWith(".php") -> api[r.name]?.invoke(r) ?: json(mapOf("error" to "no endpoint ${r.name}"), 404)
        else -> db.files[r.name]?.let { (type, bytes) ->
            MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))
        } ?: MockResponse().setResponseCode(404)
    }

    /** The WhatsApp gateway: records every message; accepts it when the device and token are the settings' ones. */
    private fun gateway(r: Req): MockResponse {
        val m = GatewayMessage(r.s("ids"), r.s("text_message"), r.s("device_uuid"), r.raw.getHeader("x-api-token"),
            r.s("type_message"), r.s("type_contact"))
        val ok = m.token == db.settings.s("whatsapp_api") && m.deviceUuid == db.settings.s("whatsapp_uuid")
        db.gateway += m.copy(accepted = ok && m.ids != null && m.text != null)
        return when {
            !ok -> json(mapOf("success" to false, "error" to "invalid device or token"), 401)
            m.ids == null || m.text == null -> json(mapOf("success" to false, "error" to "ids and text_message required"), 422)
            else -> json(mapOf("success" to true, "message_id" to db.gateway.size))
        }
    }

    private fun jvmCa(): HeldCertificate {
        System.getProperty("standin.ca")?.let { return HeldCertificate.decode(it) }
        val ca = HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build()
        val ks = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val cacerts = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray())
        for (alias in cacerts.aliases()) ks.setCertificateEntry(alias, cacerts.getCertificate(alias))
        ks.setCertificateEntry("stand-in-ca", ca.certificate)
        val file = File(System.getProperty("java.io.tmpdir"), "standin-${ProcessHandle.current().pid()}.p12")
        file.outputStream().use { ks.store(it, "changeit".toCharArray()) }
        file.deleteOnExit()
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // For HttpsURLConnection even when the JDK's default context was made before this point.
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
        val ctx = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(ctx)
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.socketFactory)
        System.setProperty("standin.ca", ca.certificatePem() + ca.privateKeyPkcs8Pem())
        return ca
    }

    /** Once per JVM; follows the port of the last started stand-in, so clients built earlier keep working. */
    private fun installProxySelector() {
        if (System.getProperty("standin.selector") != null) return
        val previous = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                val p = System.getProperty("standin.port")?.toIntOrNull()
                return if (p != null && uri.host?.lowercase() in HOSTS)
                    listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), p)))
                else previous?.select(uri) ?: listOf(Proxy.NO_PROXY)
            }
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        System.setProperty("standin.selector", "installed")
    }

    // ---- the office: calls for tests only ----
    @Synchronized fun credit(userId: Int, amount: Double, dollar: Boolean = false) {
        user(userId)
        db.add("payments", obj("user_id" to userId, "amount" to amount, "currency" to if (dollar) "USD" else "SYP", "note" to "office"))
    }
    @Synchronized fun verify(userId: Int, userType: String = "موثوق") = user(userId).addProperty("user_type", userType)
    @Synchronized fun set(table: String, id: Int, field: String, value: Any?) =
        (db.t(table).find { it.i("id") == id } ?: error("no $table $id")).add(field, gson.toJsonTree(value))
    @Synchronized fun setting(key: String, value: Any?) = db.settings.add(key, gson.toJsonTree(value))
    @Synchronized fun supportMessage(text: String, type1: String, unitNum: String): JsonObject =
        db.add("chat", chatRow(text, "support", type1, unitNum, 0, null, java.util.UUID.randomUUID().toString()))
    @Synchronized fun add(table: String, vararg fields: Pair<String, Any?>): JsonObject = db.add(table, obj(*fields))
    @Synchronized fun rows(table: String): List<JsonObject> = db.t(table).map { it.deepCopy() }
    @Synchronized fun gatewayMessages(): List<GatewayMessage> = db.gateway.toList()
    fun lastCode(phone: String): String? =
        gatewayMessages().lastOrNull { it.ids == phone }?.text?.let { Regex("\\d{6}").find(it)?.value }
    @Synchronized fun reset() { db = Db.load(); country = "SY" }

    private fun user(id: Int) = db.user(id) ?: error("no user $id")
}

data class GatewayMessage(
    val ids: String?, val text: String?, val deviceUuid: String?, val token: String?,
    val typeMessage: String?, val typeContact: String?, val accepted: Boolean = false
)
