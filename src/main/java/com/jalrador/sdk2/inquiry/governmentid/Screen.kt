package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.steps.ui.components.RemoteImageComponent
import kotlinx.parcelize.Parcelize

/**
 * Screens of the government-ID step.
 */
sealed interface Screen {

    /**
     * The overlay the capture screen draws over the camera preview for one side of an ID.
     */
    sealed interface CaptureScreen : Screen, Parcelable {
        @Parcelize
        data object Front : CaptureScreen

        @Parcelize
        data object Back : CaptureScreen

        @Parcelize
        data object Passport : CaptureScreen

        @Parcelize
        data object Corners : CaptureScreen

        @Parcelize
        data object Empty : CaptureScreen

        @Parcelize
        data object BarcodeScanner : CaptureScreen

        /**
         * An overlay image the server gives.
         */
        @Parcelize
        class RemoteImage internal constructor(internal val component: RemoteImageComponent) : CaptureScreen
    }
}
