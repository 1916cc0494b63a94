/*
 * One real time message: its type, send instant, channel name and nullable payload text.
 */
package app.lifeline

import java.time.Instant

data class RealtimeMessage(
    val type: String,
    val sentAt: Instant,
    val channel: String,
    val payload: String?,
)
