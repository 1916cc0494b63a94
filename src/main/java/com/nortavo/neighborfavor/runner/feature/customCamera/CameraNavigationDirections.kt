package com.nortavo.neighborfavor.runner.feature.customCamera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nortavo.neighborfavor.runner.R

class CameraNavigationDirections private constructor() {
    companion object {
        fun actionPermissionsToCamera(): NavDirections = ActionOnlyNavDirections(R.id.action_permissions_to_camera)
    }
}
