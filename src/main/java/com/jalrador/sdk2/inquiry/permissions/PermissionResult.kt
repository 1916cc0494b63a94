package com.jalrador.sdk2.inquiry.permissions

/**
 * The user's answer to a permission request.
 */
enum class PermissionResult {
    PermissionGranted,
    PermissionDenied,
}
