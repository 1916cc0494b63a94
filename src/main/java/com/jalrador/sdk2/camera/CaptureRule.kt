package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What auto-capture looks for in a frame; a required rule must hold before the picture is taken.
 */
sealed interface CaptureRule : Parcelable {
    val isRequired: Boolean

    @Parcelize
    data class Front(override val isRequired: Boolean = true) : CaptureRule

    @Parcelize
    data class FrontOrBack(override val isRequired: Boolean = true) : CaptureRule

    @Parcelize
    data class Barcode(override val isRequired: Boolean = true) : CaptureRule

    @Parcelize
    data class Passport(override val isRequired: Boolean = true) : CaptureRule

    @Parcelize
    data class TextExtraction(override val isRequired: Boolean = true) : CaptureRule
}
