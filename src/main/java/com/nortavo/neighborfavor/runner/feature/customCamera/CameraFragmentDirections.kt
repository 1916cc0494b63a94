package com.nortavo.neighborfavor.runner.feature.customCamera

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortavo.neighborfavor.runner.R

class CameraFragmentDirections private constructor() {
    private data class ActionCameraToPhotoReview(val filePath: String) : NavDirections {
        override val actionId: Int = R.id.action_camera_to_photo_review

        override val arguments: Bundle
            get() = Bundle().apply { putString("filePath", filePath) }
    }

    companion object {
        fun actionCameraToPhotoReview(filePath: String): NavDirections = ActionCameraToPhotoReview(filePath)

        fun actionCameraToPermissions(): NavDirections = ActionOnlyNavDirections(R.id.action_camera_to_permissions)
    }
}
