// Stand-in for the device-risk layer's upload server (the layer's own service, which can't be had), for
// running the app or its tests against loopback. It accepts every request, answers 200 with an empty JSON
// object and keeps what it received (method, path, headers, body) in memory, in arrival order.
// Start: see run.sh beside this file; the layer's upload address is the system property alvotia.api.url
// (default http://127.0.0.1:8092/).
package riskserver

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

class RiskServer(port: Int) {
    class Upload(val method: String, val path: String, val headers: Map<String, List<String>>, val body: ByteArray) {
        /** The body as text, unzipped first when it is gzip data. */
        fun text(): String {
            val gzip = body.size > 2 && body[0] == 0x1f.toByte() && body[1] == 0x8b.toByte()
            val bytes = if (gzip) GZIPInputStream(ByteArrayInputStream(body)).readBytes() else body
            return String(bytes, Charsets.UTF_8)
        }
    }

    val received = CopyOnWriteArrayList<Upload>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            received.add(Upload(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.toMap(), body))
            val answer = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
    }

    val port: Int get() = server.address.port

    val url: String get() = "http://127.0.0.1:$port/"

    fun start(): RiskServer = apply { server.start() }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("riskserver.port")?.toIntOrNull() ?: 8092
    val server = RiskServer(port).start()
    println("risk upload server on ${server.url}")
}
