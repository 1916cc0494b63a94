package com.brivodor.delivery.shared.chat.translation

import com.squareup.moshi.JsonClass

/**
 * Body of the set-language call: the language chat messages are translated into.
 */
@JsonClass(generateAdapter = true)
data class SetLanguageDto(val language: String)
