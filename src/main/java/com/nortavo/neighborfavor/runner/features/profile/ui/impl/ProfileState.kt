/*
 * Holds the profile fields shown on screen, including optional lifetime-favor text and avatar
 * details.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import app.text.UiText

data class ProfileState(
    val firstName: String,
    val lastName: String,
    val legalName: String,
    val email: String,
    val phoneNumber: String,
    val lifeTimeFavors: UiText?,
    val avatarInfo: AvatarInfo
)
