package com.jalrador.sdk2.inquiry.shared.inquiry_session

/**
 * How precise a collected location must be.
 */
enum class GpsPrecisionRequirement {
    PRECISE,
    ROUGH,
}
