/*
 * Translates the GPS collection and precision settings from a session creation response into the
 * shared inquiry-session enums. Both are exhaustive when expressions, so a new response constant
 * fails to compile until it is mapped here.
 */
package app.inquiry

import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionResponse
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsCollectionRequirement
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionRequirement

/**
 * Converts [CreateInquirySessionResponse.GpsCollectionRequirement] to
 * [GpsCollectionRequirement].
 */
fun CreateInquirySessionResponse.GpsCollectionRequirement.toGpsCollectionRequirement(): GpsCollectionRequirement = when (this) {
  // The response calls this REQUIRE while the shared enum calls it REQUIRED; the other values map
  // by the same name.
  CreateInquirySessionResponse.GpsCollectionRequirement.REQUIRE -> GpsCollectionRequirement.REQUIRED
  CreateInquirySessionResponse.GpsCollectionRequirement.OPTIONAL -> GpsCollectionRequirement.OPTIONAL
  CreateInquirySessionResponse.GpsCollectionRequirement.NONE -> GpsCollectionRequirement.NONE
}

/**
 * Converts [CreateInquirySessionResponse.GpsPrecisionRequirement] to
 * [GpsPrecisionRequirement].
 */
fun CreateInquirySessionResponse.GpsPrecisionRequirement.toGpsPrecisionRequirement(): GpsPrecisionRequirement = when (this) {
  CreateInquirySessionResponse.GpsPrecisionRequirement.PRECISE -> GpsPrecisionRequirement.PRECISE
  CreateInquirySessionResponse.GpsPrecisionRequirement.ROUGH -> GpsPrecisionRequirement.ROUGH
}
