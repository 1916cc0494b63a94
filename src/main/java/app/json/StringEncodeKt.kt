package app.json

/** The string URL-encoded (UTF-8); unchanged if it can't be encoded. */
internal fun String.encode(): String = UrlCodec.encode(this) ?: this
