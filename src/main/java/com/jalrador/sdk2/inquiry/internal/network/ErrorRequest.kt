package com.jalrador.sdk2.inquiry.internal.network

/**
 * An error report sent to the inquiry server: its kind and its details as JSON.
 */
data class ErrorRequest(
    val type: ErrorType,
    val details: Any?,
) {
    enum class ErrorType {
        Nfc,
        Permission,
    }
}
