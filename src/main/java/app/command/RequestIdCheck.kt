/*
 * Checks raw JSON text for the quoted "req_id" key by substring search, so a match anywhere in the
 * text counts.
 */
package app.command

fun containsRequestId(json: String): Boolean {
    return hasRequestIdKey(json)
}

private fun hasRequestIdKey(json: String): Boolean {
    val key = "\"req_id\""
    return json.contains(key)
}
