/*
 * Maps a flow of UserInfo to a flow of profile images by collecting the upstream through a
 * MapStateCollector that forwards each image.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import user.UserInfo
import user.UserProfileImage

internal class MapStateFlow(flow: Flow<UserInfo>) : Flow<UserProfileImage?> {
    private val upstream = flow

    override suspend fun collect(flowCollector: FlowCollector<UserProfileImage?>) {
        upstream.collect(MapStateCollector(flowCollector))
    }
}
