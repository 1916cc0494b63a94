/*
 * Adapts a collector of profile images so it accepts UserInfo, forwarding only each value's image,
 * which may be null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import kotlinx.coroutines.flow.FlowCollector
import user.UserInfo
import user.UserProfileImage

internal class MapStateCollector(flowCollector: FlowCollector<UserProfileImage?>) : FlowCollector<UserInfo> {
    private val collector = flowCollector

    override suspend fun emit(value: UserInfo) {
        collector.emit(value.image)
    }
}
