// Stand-in for the ID-verification service's server (the inquiry API that the ID-verification SDK talks to;
// it can't be had). A plain HTTP server on loopback (the JDK's HttpServer) keeping its inquiries in memory:
// it opens a session on an inquiry (creating the inquiry the first time), takes the captured selfie and
// ID images of that session, and on submit answers "passed" or "review". The app's inquiry screens find it
// through the system property inquiry.url (default http://127.0.0.1:8093/). Start alone: see run.sh.
//
//   POST   inquiries/{inquiry_id}/sessions      -> 201 {"inquiry_id", "session_token"}
//   PUT    session/selfie                       (image body)            -> 200 {"received": "selfie"}
//   PUT    session/government-id?side=front     (image body)            -> 200 {"received": "government_id_front"}
//   POST   session/submit                       -> 200 {"inquiry_id", "status": "passed" | "review"}
//   POST   session/errors                       (JSON body)             -> 200 {}
//   DELETE session                              -> 200 {"status": "cancelled"}
// Every session call carries "Authorization: Bearer <session_token>", else 401. A submit without a selfie
// and the ID's front is refused (422). The check itself is the service's: here an inquiry passes when both
// images are pictures of at least 200 px on their short side; anything else goes to review by hand.
package inquiryserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class InquiryServer {
    /** An inquiry as the service keeps it: its images by name (selfie, government_id_front, ...) and its status. */
    class Inquiry(val id: String) {
        val images = ConcurrentHashMap<String, ByteArray>()
        val errors = mutableListOf<String>()
        @Volatile var status: String = "created"
    }

    val inquiries = ConcurrentHashMap<String, Inquiry>()
    private val sessions = ConcurrentHashMap<String, Inquiry>()
    private val gson = Gson()
    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts on 127.0.0.1 at [port] (0: a free port); returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return this.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val method = ex.requestMethod
        val body = ex.requestBody.readBytes()
        val parts = path.split('/')
        try {
            if (method == "POST" && parts.size == 3 && parts[0] == "inquiries" && parts[2] == "sessions") {
                val inquiry = inquiries.computeIfAbsent(parts[1]) { Inquiry(it) }
                val token = "sess_" + UUID.randomUUID().toString().replace("-", "")
                sessions[token] = inquiry
                if (inquiry.status == "created") inquiry.status = "pending"
                return reply(ex, 201, mapOf("inquiry_id" to inquiry.id, "session_token" to token))
            }
            if (parts[0] != "session") return reply(ex, 404, mapOf("error" to "Not found: $method /$path"))
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val inquiry = token?.let { sessions[it] } ?: return reply(ex, 401, mapOf("error" to "Unknown session"))
            when {
                method == "PUT" && path == "session/selfie" -> {
                    if (body.isEmpty()) return reply(ex, 422, mapOf("error" to "No image"))
                    inquiry.images["selfie"] = body
                    reply(ex, 200, mapOf("received" to "selfie"))
                }
                method == "PUT" && path == "session/government-id" -> {
                    val side = query(ex)["side"] ?: "front"
                    if (body.isEmpty()) return reply(ex, 422, mapOf("error" to "No image"))
                    inquiry.images["government_id_$side"] = body
                    reply(ex, 200, mapOf("received" to "government_id_$side"))
                }
                method == "POST" && path == "session/submit" -> {
                    val selfie = inquiry.images["selfie"]
                    val front = inquiry.images["government_id_front"]
                    if (selfie == null || front == null) return reply(ex, 422, mapOf("error" to "Selfie and ID front are required"))
                    inquiry.status = if (usable(selfie) && usable(front)) "passed" else "review"
                    reply(ex, 200, mapOf("inquiry_id" to inquiry.id, "status" to inquiry.status))
                }
                method == "POST" && path == "session/errors" -> {
                    inquiry.errors += String(body)
                    reply(ex, 200, emptyMap<String, Any>())
                }
                method == "DELETE" && path == "session" -> {
                    sessions.remove(token)
                    inquiry.status = "cancelled"
                    reply(ex, 200, mapOf("status" to "cancelled"))
                }
                else -> reply(ex, 404, mapOf("error" to "Not found: $method /$path"))
            }
        } catch (e: Exception) {
            reply(ex, 500, mapOf("error" to e.toString()))
        }
    }

    /** A picture the check can use: it decodes, and its short side has at least 200 px. */
    private fun usable(image: ByteArray): Boolean {
        val picture = runCatching { ImageIO.read(ByteArrayInputStream(image)) }.getOrNull() ?: return false
        return minOf(picture.width, picture.height) >= MIN_SIDE
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun reply(ex: HttpExchange, code: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        const val MIN_SIDE = 200
    }
}

/** Runs the stand-in alone: `InquiryServerKt [port]` (default 8093, the app's default inquiry.url). */
fun main(args: Array<String>) {
    val server = InquiryServer()
    val port = server.start(args.firstOrNull()?.toInt() ?: 8093)
    println("Inquiry server stand-in on http://127.0.0.1:$port/")
}
