/*
 * Shows a user's profile picture with Coil. ProfileImage passes AsyncImage a request built by
 * getUserProfileImageRequest, which keys both the memory and disk caches by the image's cacheKey
 * instead of by its URL.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.api

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import user.UserProfileImage

@Composable
fun ProfileImage(
    userProfileImage: UserProfileImage?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The same blank avatar drawable is used while the image loads and when the request fails.
    // Crop fills whatever bounds the caller's modifier sets.
    AsyncImage(
        model = getUserProfileImageRequest(userProfileImage),
        placeholder = painterResource(R.drawable.ic_drawer_avatar_blank),
        error = painterResource(R.drawable.ic_drawer_avatar_blank),
        contentScale = ContentScale.Crop,
        contentDescription = null,
        modifier = modifier
            .clickable(
                onClick = { onClick() },
            ),
    )
}

/**
 * This must be composable because it reads LocalContext.current. A null userProfileImage leaves
 * the data and both cache keys null.
 */
@Composable
private fun getUserProfileImageRequest(userProfileImage: UserProfileImage?) =
    ImageRequest.Builder(LocalContext.current)
        .data(userProfileImage?.url)
        .memoryCacheKey(userProfileImage?.cacheKey)
        .diskCacheKey(userProfileImage?.cacheKey)
        .build()
