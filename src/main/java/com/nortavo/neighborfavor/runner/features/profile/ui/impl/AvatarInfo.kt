/*
 * Holds an avatar image together with its loading and error flags for display.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import user.UserProfileImage

data class AvatarInfo(
    val profileUrl: UserProfileImage?,
    val isError: Boolean,
    val isLoading: Boolean,
)
