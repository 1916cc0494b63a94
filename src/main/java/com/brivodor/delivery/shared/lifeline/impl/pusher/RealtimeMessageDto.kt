/*
 * Realtime message read and written by Moshi, with a required send time and an optional payload
 * string.
 */
package com.brivodor.delivery.shared.lifeline.impl.pusher

import com.squareup.moshi.JsonClass

import java.time.Instant

@JsonClass(generateAdapter = true)
internal data class RealtimeMessageDto(
    val sentAt: Instant,
    val payload: String?
)
