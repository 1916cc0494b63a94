package com.nortavo.neighborfavor.runner.thirdparty.analytics;

import com.nortavo.neighborfavor.runner.utils.analytics.Trackable;

/**
 * An analytics event with a name.
 */
public interface AnalyticsEvent extends Trackable {
    /**
     * @return the event name
     */
    String getEventName();
}
