package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep

/**
 * One thumbnail of a file in a chat push payload.
 */
@Keep
data class Thumbnail(
    val url: String,
)
