/*
 * Holds an element and event string pair, and can be built from the two enums using their wire
 * strings.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics

data class AnalyticsElement(val elementId: String, val eventId: String){

    constructor(
            elementId: AnalyticsElementId,
            eventId: AnalyticsEventId
    ): this(elementId.elementId, eventId.eventId)
}
