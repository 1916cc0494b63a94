/*
 * Binds each non-null UserInfo from the activity's user info provider into the navigation drawer,
 * calling bindUserInfoToDrawer on the activity once per emitted value.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector
import user.UserInfo
import kotlinx.coroutines.flow.filterNotNull

/**
 * User info result collector
 */
class NavigationResultCollector(private val activity: NavigationActivity) {

    private inner class NavigationResultEmitter : FlowCollector<UserInfo> {

        override suspend fun emit(value: UserInfo) = handleResult(value)

        private fun handleResult(userInfo: UserInfo) {

            with (activity) {
                bindUserInfoToDrawer(userInfo)
            }
        }
    }


    /**
     * Collect User Results
     */
    suspend fun collect() {
        with (activity.userInfoProvider) {
            // filterNotNull drops null emissions, so bindUserInfoToDrawer is never called with
            // null.
            userInfo.filterNotNull().collect(NavigationResultEmitter())
        }
    }
}
