package app.json

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * URL encoding of the chat API's path segments and query parameters (UTF-8).
 * An encoding failure gives null, which callers skip.
 */
object UrlCodec {
    @JvmStatic
    fun encode(value: String?): String? = try {
        value?.let { URLEncoder.encode(it, "UTF-8") }
    } catch (e: UnsupportedEncodingException) {
        null
    }

    /** The values each encoded and joined with commas. */
    @JvmStatic
    fun encodeCollection(values: Collection<String>?): String? {
        if (values == null) return null
        return values.map { encode(it) ?: return null }.joinToString(",")
    }

    /** The already encoded pairs as key=value joined with '&'. */
    @JvmStatic
    fun buildQuery(params: Map<String, String>): String =
        params.entries.joinToString("&") { "${it.key}=${it.value}" }
}
