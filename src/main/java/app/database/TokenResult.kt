package app.database

import app.json.Either

/**
 * A non-empty token wins; otherwise expiresAt is used, or null when that is null too.
 */
fun TokenHolder.toTokenResult(): Either<String, Long>? = token
    ?.takeIf { it.isNotEmpty() }
    ?.let { Either.Text(it) }
    ?: expiresAt?.let { Either.Number(it) }
