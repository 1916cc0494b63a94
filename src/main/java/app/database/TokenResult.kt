/*
 * Maps a holder to its non-empty token, otherwise its expiry, otherwise null.
 */
package app.database

import app.json.Either

fun TokenHolder.toTokenResult(): Either<String, Long>? = token
    ?.takeIf { it.isNotEmpty() }
    ?.let { Either.Left(it) }
    ?: expiresAt?.let { Either.Right(it) }
