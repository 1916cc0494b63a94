/*
 * Passes each non-null profile image from the flow to the fragment's loadUserProfileImage and
 * ignores null emissions.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import kotlinx.coroutines.flow.FlowCollector
import user.UserProfileImage

internal class ViewEventCollector(private val fragment: NeighborhoodsRootMapFragment) :
    FlowCollector<UserProfileImage?> {
    override suspend fun emit(value: UserProfileImage?) {
        value?.let { fragment.loadUserProfileImage(it) }
    }
}
