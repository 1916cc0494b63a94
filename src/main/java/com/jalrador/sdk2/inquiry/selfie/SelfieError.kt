package com.jalrador.sdk2.inquiry.selfie

/**
 * Why a selfie frame can't be taken yet.
 */
enum class SelfieError {
    FaceNotCentered,
    FaceDetectionUnsupported,
}
