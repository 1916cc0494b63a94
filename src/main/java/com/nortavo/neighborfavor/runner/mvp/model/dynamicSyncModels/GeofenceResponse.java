/*
 * Carries a geofence list, its UI entries and an expiry time string, and turns that expiry into
 * epoch milliseconds.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

public class GeofenceResponse{

    private GeofenceUi[] geofence_ui;
    private Geofence2[] geofences;
    private String expired_at;

    public long getExpiredAtMillis() {
        LogHelper.logMessage("Expired at " + expired_at);
        // Goes through whole epoch seconds, so any fraction is dropped: a time ending in 30.750
        // seconds gives the seconds times 1000, losing 750 ms. A null value, or one without an
        // offset, makes the parse throw.
        return Instant.ofEpochSecond(OffsetDateTime.parse(expired_at, DateTimeFormatter.ISO_DATE_TIME).toEpochSecond()).toEpochMilli();
    }

    public String getExpiredAt() {
        return expired_at;
    }


    public GeofenceUi[] getGeofenceUi() {
        return geofence_ui;
    }

    public Geofence2[] getGeofences() {
        return geofences;
    }
    @Override
    public String toString() {
        return "";
    }

}
