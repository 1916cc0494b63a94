/*
 * Lists Firebase event names. logEvent2 logs the toString value and defaults to PRESS.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

enum class AnalyticsEventName(val eventName: String){

    PRESS("press"),
    SCREEN_SHOWN("screen__shown"),
    STATUS_UPDATE("status_update"),
    MODAL_SHOWN("modal__shown");

    override fun toString() = eventName
}
