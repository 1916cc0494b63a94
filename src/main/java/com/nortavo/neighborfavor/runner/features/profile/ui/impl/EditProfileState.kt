/*
 * Snapshot of the edit-profile screen: the contact fields, the avatar image, a loading flag and an
 * optional dialog message.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import app.text.UiText
import user.UserProfileImage

data class EditProfileState(
    val legalName: String,
    val email: String,
    val phoneNumber: String,
    val profileUrl: UserProfileImage?,
    val isLoading: Boolean,
    val dialogMessage: UiText?,
)
