/*
 * Builds a request URL by encoding each parameter key and value with UrlCodec and appending the
 * resulting query to path. The two functions have identical steps, one reading BodyApiRequest and
 * one reading MapApiRequest. Single-value params are added first, then multiParams.
 */
package app.command

import app.json.UrlCodec

fun BodyApiRequest.buildFullUrl(): String {
    // Encoded pairs collect in a HashMap, so the order passed to buildQuery is not insertion
    // order.
    val context: MutableMap<String, String> = HashMap()

    // An entry whose key or value fails to encode (encode returns null) is skipped, and the other
    // entries are still used.
    params?.forEach { (key, value) ->
        val encodedKey = UrlCodec.encode(key) ?: return@forEach
        val encodedValue = UrlCodec.encode(value) ?: return@forEach
        context[encodedKey] = encodedValue
    }

    // A multi-value entry whose encoded key matches a single-value one overwrites it, because both
    // write into the same map.
    multiParams.forEach { (key, value) ->
        val encodedKey = UrlCodec.encode(key) ?: return@forEach
        val encodedValue = UrlCodec.encodeCollection(value) ?: return@forEach
        context[encodedKey] = encodedValue
    }

    // With no surviving parameters the bare path is returned; for example, path "users" with no
    // params gives "users", not "users?".
    return if (context.isNotEmpty()) "$path?${UrlCodec.buildQuery(context)}" else path
}

/**
 * Follows the same steps as buildFullUrl, reading the MapApiRequest properties.
 */
fun MapApiRequest.buildQueryUrl(): String {
    val context: MutableMap<String, String> = HashMap()

    params?.forEach { (key, value) ->
        val encodedKey = UrlCodec.encode(key) ?: return@forEach
        val encodedValue = UrlCodec.encode(value) ?: return@forEach
        context[encodedKey] = encodedValue
    }

    multiParams.forEach { (key, value) ->
        val encodedKey = UrlCodec.encode(key) ?: return@forEach
        val encodedValue = UrlCodec.encodeCollection(value) ?: return@forEach
        context[encodedKey] = encodedValue
    }

    return if (context.isNotEmpty()) "$path?${UrlCodec.buildQuery(context)}" else path
}
