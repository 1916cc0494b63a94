// Stand-in for the bitdrift capture SDK's OkHttp event listener factory (io.bitdrift:capture, not
// served here): each call is logged through the capture logger when it ends or fails, with its
// method, URL and duration. Requests and responses are not touched.
package rg

import io.bitdrift.capture.LogLevel
import io.bitdrift.capture.a_2
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response
import java.io.IOException

class b_2 : EventListener.Factory {
    override fun create(call: Call): EventListener = CallLogger()

    private class CallLogger : EventListener() {
        private var startNanos = 0L
        private var status: Int? = null

        override fun callStart(call: Call) {
            startNanos = System.nanoTime()
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            status = response.code
        }

        override fun callEnd(call: Call) {
            log(call, LogLevel.DEBUG, null)
        }

        override fun callFailed(call: Call, ioe: IOException) {
            log(call, LogLevel.WARNING, ioe)
        }

        private fun log(call: Call, level: LogLevel, error: IOException?) {
            val request = call.request()
            val fields = mapOf(
                "_method" to request.method,
                "_host" to request.url.host,
                "_path" to request.url.encodedPath,
                "_status_code" to (status?.toString() ?: ""),
                "_duration_ms" to ((System.nanoTime() - startNanos) / 1_000_000).toString(),
            )
            a_2.a_3.c(level, fields, error) { "HTTPResponse ${request.method} ${request.url}" }
        }
    }
}
