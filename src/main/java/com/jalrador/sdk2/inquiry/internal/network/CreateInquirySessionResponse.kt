package com.jalrador.sdk2.inquiry.internal.network

/**
 * The server's answer when an inquiry session is created.
 */
class CreateInquirySessionResponse {

    /**
     * Whether the session asks for the device location.
     */
    enum class GpsCollectionRequirement {
        REQUIRE,
        OPTIONAL,
        NONE,
    }

    /**
     * How precise the asked-for location must be.
     */
    enum class GpsPrecisionRequirement {
        PRECISE,
        ROUGH,
    }
}
