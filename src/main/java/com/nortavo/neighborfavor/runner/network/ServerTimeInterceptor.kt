package com.nortavo.neighborfavor.runner.network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reports the server clock only for calls whose Retrofit method has TimeIncludingService; all
 * other calls pass through untouched.
 */
class ServerTimeInterceptor(
    private val serverTimeSource: ServerTimeRelay
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only calls whose Retrofit method carries the annotation report the server time
        request.tag(Invocation::class.java)?.method()
            ?.getAnnotation(MethodMarker::class.java)?.let {
                val response = chain.proceed(request)
                recordServerTime(response)
                // Returning here stops the proceed below from sending the same request a second
                // time.
                return response
            }

        return chain.proceed(request)
    }

    private fun recordServerTime(response: Response) {
        // A missing or unparsable Date header is ignored, so the call never fails because of it.
        runCatching {
            response.header("Date")?.let { dateHeader ->
                val instant = ZonedDateTime.parse(dateHeader, DateTimeFormatter.RFC_1123_DATE_TIME)
                    .toInstant()
                serverTimeSource.onServerTime(
                    requestStart = response.sentRequestAtMillis,
                    requestEnd = response.receivedResponseAtMillis,
                    serverTime = instant
                )
            }
        }
    }
}
