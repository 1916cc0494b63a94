/*
 * Holds an instant reported by the server together with the request's start and end values.
 */
package com.nortavo.neighborfavor.runner.network

import java.time.Instant

data class ServerTime(
    val requestStart: Long,
    val requestEnd: Long,
    val serverTime: Instant
)
