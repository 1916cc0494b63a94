/*
 * Holds one fixed ProfileState filled with sample text, which the Compose previews reuse and
 * adjust with copy() instead of building their own state.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import app.text.UiText
import user.UserProfileImage

internal object ProfilePreviewData {
    /**
     * Avatar flags are both false, and the image url and cache key carry no real address.
     */
    val profileInfo = ProfileState(
        firstName = "Sam",
        lastName = "Taylor",
        legalName = "Sam Taylor",
        email = "runner@example",
        phoneNumber = "(555) 010-1234",
        lifeTimeFavors = UiText.Literal("lifetime favors"),
        avatarInfo = AvatarInfo(
            profileUrl = UserProfileImage(
                url = "",
                cacheKey = "",
            ),
            isLoading = false,
            isError = false,
        ),
    )
}
