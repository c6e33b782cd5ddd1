/*
 * STAND-IN, not part of the app: the state of the stand-in server (StandIn.kt) and the plumbing its
 * handlers share: reading a request's parameters (query, form, JSON or multipart), JSON answers, and
 * the media files it serves (generated WAV voices, PNG ads, PDF documents, uploads).
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

internal val gson = Gson()
typealias Handler = (Req) -> MockResponse
internal val db: Db get() = StandIn.db

/** Tables of JSON rows (keys as the app's JSON), the settings row, served files and the gateway's log. */
class Db(val settings: JsonObject, val tables: MutableMap<String, MutableList<JsonObject>>) {
    val files = mutableMapOf<String, Pair<String, ByteArray>>()
    val gateway = mutableListOf<GatewayMessage>()

    fun t(name: String) = tables.getOrPut(name) { mutableListOf() }
    /** Adds the row under the next id of its table (ids from 1 up). */
    fun add(table: String, row: JsonObject): JsonObject = JsonObject().apply {
        addProperty("id", (t(table).maxOfOrNull { it.i("id") ?: 0 } ?: 0) + 1)
        row.entrySet().forEach { (k, v) -> if (k != "id") add(k, v) }
        t(table) += this
    }
    fun user(id: Int?) = t("users").find { it.i("id") == id }
    fun userByPhone(phone: String?) = t("users").find { it.s("phone") == phone }

    /** Balance in SYP and in USD: payments minus expenses of that currency. */
    fun sum(table: String, userId: Int, currency: String) =
        t(table).filter { it.i("user_id") == userId && it.s("currency") == currency }.sumOf { it.d("amount") ?: 0.0 }
    fun balance(userId: Int, currency: String = "SYP") = sum("payments", userId, currency) - sum("expenses", userId, currency)

    companion object {
        /** The seed: -Dstandin.seed, else the classpath (standin/seed.json), else stubs/standin/seed.json from the cwd. */
        fun load(): Db {
            val text = System.getProperty("standin.seed")?.let { File(it).readText() }
                ?: Db::class.java.getResourceAsStream("/standin/seed.json")?.use { it.readBytes().decodeToString() }
                ?: File("stubs/standin/seed.json").readText()
            val seed = JsonParser.parseString(text).asJsonObject
            val tables = seed.getAsJsonObject("tables").entrySet()
                .associate { (k, v) -> k to v.asJsonArray.map { it.asJsonObject }.toMutableList() }.toMutableMap()
            return Db(seed.getAsJsonObject("settings"), tables).apply { makeFiles() }
        }
    }

    private fun makeFiles() {
        t("voices").forEach { files[it.s("voice_path")!!.substringAfterLast('/')] = "audio/wav" to wav(330 + 110 * it.i("id")!!) }
        t("ads").forEach { files[it.s("image_path")!!] = "image/png" to png(0x1565C0 + 0x2A3000 * it.i("id")!!) }
        (1..3).forEach { files["default$it.jpg"] = "image/png" to png(0x2E7D32 * it) }
        (t("uni_materials") + t("homework")).mapNotNull { it.s("url1") }.filter { it.endsWith(".pdf") }
            .forEach { val n = it.substringAfterLast('/'); files[n] = "application/pdf" to pdf(n) }
    }
}

/** One request: host (from :authority or Host), path, its last segment, and all parameters in one map. */
class Req(val raw: RecordedRequest) {
    val host = (raw.getHeader(":authority") ?: raw.getHeader("Host") ?: "").substringBefore(':').lowercase()
    val path = raw.requestUrl?.encodedPath ?: "/"
    val name = path.substringAfterLast('/')
    val params = mutableMapOf<String, String>()
    val files = mutableMapOf<String, Pair<String, ByteArray>>()  // part name -> file name, bytes

    init {
        raw.requestUrl?.let { u -> u.queryParameterNames.forEach { params[it] = u.queryParameter(it) ?: "" } }
        val body = raw.body.readByteArray()
        val type = raw.getHeader("Content-Type").orEmpty()
        when {
            type.startsWith("application/json") -> JsonParser.parseString(body.decodeToString()).takeIf { it.isJsonObject }
                ?.asJsonObject?.entrySet()?.forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
            type.startsWith("application/x-www-form-urlencoded") -> body.decodeToString().split('&').filter { it.isNotEmpty() }
                .forEach { params[dec(it.substringBefore('='))] = dec(it.substringAfter('=', "")) }
            type.startsWith("multipart/") -> {
                val reader = MultipartReader(Buffer().write(body), type.toMediaTypeOrNull()!!.parameter("boundary")!!)
                while (true) {
                    val part = reader.nextPart() ?: break
                    val cd = part.headers["Content-Disposition"].orEmpty()
                    val field = Regex("""\bname="([^"]*)"""").find(cd)?.groupValues?.get(1) ?: continue
                    val file = Regex("""filename="([^"]*)"""").find(cd)?.groupValues?.get(1)
                    val bytes = part.body.readByteArray()
                    if (file != null) files[field] = file to bytes else params[field] = bytes.decodeToString()
                }
            }
        }
    }

    fun s(k: String) = params[k]
    fun i(k: String) = params[k]?.trim()?.toDoubleOrNull()?.toInt()
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
}

fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.i(k: String): Int? = s(k)?.trim()?.toDoubleOrNull()?.toInt()
fun JsonObject.d(k: String): Double? = s(k)?.trim()?.toDoubleOrNull()
fun obj(vararg p: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*p)).asJsonObject

fun json(body: Any?, code: Int = 200): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
fun fail(message: String, code: Int) = json(mapOf("success" to false, "error" to message, "message" to message), code)

internal fun now(pattern: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(pattern, Locale.US).format(Date())

internal fun chatRow(text: String, sender: String, type1: String?, unitNum: String?, isReply: Int, replied: String?, mesId: String) =
    obj("text1" to text, "sender" to sender, "time1" to now("hh:mm a"), "is_reply" to isReply, "replied_message" to replied,
        "type" to type1, "unit_num" to unitNum, "status" to "sent", "is_deleted" to 0, "mes_id" to mesId)

/** Half a second of a sine tone, 8 kHz 16-bit mono WAV. */
internal fun wav(freq: Int): ByteArray {
    val n = 4000
    val b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + 2 * n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(2 * n)
    repeat(n) { b.putShort((sin(2 * PI * freq * it / 8000) * 8000).toInt().toShort()) }
    return b.array()
}

/** A plain solid 96x48 PNG. */
internal fun png(rgb: Int): ByteArray {
    val img = BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 96) for (y in 0 until 48) img.setRGB(x, y, rgb and 0xFFFFFF)
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** A one-page PDF that shows its name. */
internal fun pdf(title: String): ByteArray {
    val text = "BT /F1 16 Tf 20 60 Td (${title.filter { it.code in 32..126 && it !in "()\\" }}) Tj ET"
    val objs = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
        "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 120]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
        "<</Length ${text.length}>>\nstream\n$text\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<</Size ${objs.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
