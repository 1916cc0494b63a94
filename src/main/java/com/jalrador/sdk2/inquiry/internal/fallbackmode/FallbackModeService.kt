package com.jalrador.sdk2.inquiry.internal.fallbackmode

/**
 * The fallback-mode upload service.
 */
interface FallbackModeService {

    /**
     * Where to upload a capture.
     */
    data class UploadUrlResponse(val location: String)
}
