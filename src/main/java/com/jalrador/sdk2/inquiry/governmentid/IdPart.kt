package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parts of an ID configuration.
 */
object IdPart {

    /**
     * The auto-capture rules of one side of an ID.
     */
    @Parcelize
    data class IdConfigItem(val autoCaptureRules: IdConfig.AutoCaptureRules) : Parcelable
}
