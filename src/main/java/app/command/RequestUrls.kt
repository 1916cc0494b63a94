package app.command

import app.json.UrlCodec

/** The request's path with its parameters as the query string. */
fun buildQueryUrl(request: MapApiRequest): String =
    withQuery(request.path, request.params, request.multiParams)

/** The request's path with its parameters as the query string. */
fun buildFullUrl(request: BodyApiRequest): String =
    withQuery(request.path, request.params, request.multiParams)

/**
 * Single parameters as key=value, multi-valued ones as key=v1,v2; keys and values URL-encoded, empty
 * multi-valued parameters left out.
 */
private fun withQuery(path: String, params: Map<String, String>?, multiParams: Map<String, Collection<String>>): String {
    val pairs = LinkedHashMap<String, String>()
    params?.forEach { (key, value) ->
        val k = UrlCodec.encode(key) ?: return@forEach
        pairs[k] = UrlCodec.encode(value) ?: return@forEach
    }
    multiParams.forEach { (key, values) ->
        if (values.isEmpty()) return@forEach
        val k = UrlCodec.encode(key) ?: return@forEach
        pairs[k] = UrlCodec.encodeCollection(values) ?: return@forEach
    }
    return if (pairs.isEmpty()) path else "$path?${UrlCodec.buildQuery(pairs)}"
}
