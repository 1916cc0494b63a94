// Stand-in for the ID-verification SDK's network client of its inquiry server (the SDK and its server are
// not served by any registry here): the InquiryService calls as plain HTTP requests to the server at the
// system property inquiry.url (default http://127.0.0.1:8093/, the stand-in stubs/inquiryserver). A session
// call carries "Authorization: Bearer <session token>"; an answer other than 2xx throws IOException.
package com.jalrador.sdk2.inquiry.internal.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class InquiryServiceClient(private val baseUrl: String = baseUrl()) : InquiryService {
    private val gson = Gson()

    override suspend fun reportError(sessionToken: String, request: ErrorRequest) {
        call("POST", "session/errors", sessionToken, gson.toJson(request).toByteArray(), "application/json")
    }

    override suspend fun cancelCurrentInquirySession(sessionToken: String) {
        call("DELETE", "session", sessionToken)
    }

    override suspend fun createInquirySession(inquiryId: String): String =
        call("POST", "inquiries/${URLEncoder.encode(inquiryId, "UTF-8")}/sessions", null)
            .get("session_token").asString

    override suspend fun uploadSelfie(sessionToken: String, image: File) {
        call("PUT", "session/selfie", sessionToken, image.readBytes(), "image/jpeg")
    }

    override suspend fun uploadGovernmentId(sessionToken: String, side: String, image: File) {
        call("PUT", "session/government-id?side=${URLEncoder.encode(side, "UTF-8")}", sessionToken, image.readBytes(), "image/jpeg")
    }

    override suspend fun submitInquiry(sessionToken: String): String =
        call("POST", "session/submit", sessionToken).get("status").asString

    private suspend fun call(method: String, path: String, token: String?, body: ByteArray? = null, type: String? = null): JsonObject =
        withContext(Dispatchers.IO) {
            val connection = URL(baseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.connectTimeout = 10_000
                connection.readTimeout = 30_000
                if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
                if (body != null || method == "POST" || method == "PUT") {
                    connection.doOutput = true
                    if (type != null) connection.setRequestProperty("Content-Type", type)
                    connection.outputStream.use { it.write(body ?: ByteArray(0)) }
                }
                val code = connection.responseCode
                val text = (if (code in 200..299) connection.inputStream else connection.errorStream)
                    ?.use { String(it.readBytes()) }.orEmpty()
                if (code !in 200..299) throw IOException("Inquiry server answered $code to $method /$path: $text")
                if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            } finally {
                connection.disconnect()
            }
        }

    companion object {
        const val PROPERTY_URL = "inquiry.url"
        const val DEFAULT_URL = "http://127.0.0.1:8093/"

        fun baseUrl(): String = System.getProperty(PROPERTY_URL) ?: DEFAULT_URL
    }
}
