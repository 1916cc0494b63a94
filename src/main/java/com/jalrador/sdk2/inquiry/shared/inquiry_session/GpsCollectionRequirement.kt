package com.jalrador.sdk2.inquiry.shared.inquiry_session

/**
 * Whether the inquiry collects the device location.
 */
enum class GpsCollectionRequirement {
    REQUIRED,
    OPTIONAL,
    NONE,
}
