/*
 * Each constant is read and written through Moshi as the lowercase hyphenated name in its @Json
 * annotation, not as its Kotlin name.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode

import com.squareup.moshi.Json

/**
 * Endpoints available in fallback mode.
 */
enum class ProductionEndpoint {
  @Json(name = "transition")
  Transition,

  @Json(name = "transition-back")
  TransitionBack,

  @Json(name = "document-files-post")
  DocumentFilesPost,

  @Json(name = "document-files-delete")
  DocumentFilesDelete,
}
