package com.nortavo.neighborfavor.runner.tools.analytics

/**
 * interface [AnalyticsEvent] to define the events that can be sent to the analytics system.
 */
interface AnalyticsEvent
