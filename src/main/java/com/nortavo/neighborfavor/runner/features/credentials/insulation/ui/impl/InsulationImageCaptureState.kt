/*
 * Models the image capture screen's state: an optional error message plus either a camera step or
 * a submit step holding the captured image URI.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.net.Uri
import app.text.UiText

internal data class InsulationImageCaptureState(
    val errorMessage: UiText?,
    val data: ImageCaptureItem,
) {
    /**
     * Being sealed, a when over data covers just Camera and Submit, and both keep bagRequirement.
     */
    sealed interface ImageCaptureItem {
        data class Submit(
            val bagRequirement: Int,
            val imageUri: Uri,
            val submitting: Boolean,
        ) : ImageCaptureItem

        data class Camera(
            val bagRequirement: Int,
        ) : ImageCaptureItem
    }
}
