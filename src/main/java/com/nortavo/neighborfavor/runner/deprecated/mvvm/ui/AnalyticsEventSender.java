package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

/**
 * The shown callers pass null user or market ids when none is known.
 */
public interface AnalyticsEventSender {
    /**
     * Method that builds an analytics event and sends it to to the GA
     * @param userId
     * @param marketId
     * @param installationId
     * @param queryString
     */
    void sendEvent(String userId, String marketId, String installationId, String queryString);
}
