package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep

/**
 * The user a chat push is for. Keep preserves the field names that Gson fills by reflection.
 */
@Keep
data class Recipient(
    val id: String,
    val name: String
)
