/*
 * Returns the same fixed mobile app id string on every call.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

object MobileAppIdProvider {
    fun getMobileAppId(): String {
        return "YOUR_MOBILE_KEY"
    }
}
