package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an inquiry ended.
 */
sealed class InquiryResponse : Parcelable {

    /**
     * The user went through every step.
     */
    @Parcelize
    data class Complete(val inquiryId: String) : InquiryResponse()

    /**
     * The user left before the end.
     */
    @Parcelize
    data class Cancel(val inquiryId: String?) : InquiryResponse()

    /**
     * The inquiry could not go on.
     */
    @Parcelize
    data class Error(val debugMessage: String) : InquiryResponse()
}
