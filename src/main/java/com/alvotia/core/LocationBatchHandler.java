package com.alvotia.core;

import androidx.annotation.NonNull;

import java.util.Collection;

public abstract class LocationBatchHandler
        extends TrackerHandler<ConfigSource> {

    public LocationBatchHandler(@NonNull TrackerComponent trackerComponent) {
        super(trackerComponent);
    }

    @Override
    public void onConfig(@NonNull ConfigSource config) {
        handleLocations(config.getLocations(), config.getTimeMillis());
    }

    @Override
    public void onResult(@NonNull ResultCode event) {
        handleEvent(event);
    }

    /**
     * Handle the events.
     *
     * @param event an event to be handled.
     */
    public abstract void handleEvent(@NonNull ResultCode event);

    /**
     * Handle a sub-set of location data.
     *
     * @param locations the sub-set of locations
     * @param timeMillis the timestamp on millis of this data chunk
     */
    public abstract void handleLocations(@NonNull Collection<LocationInfo> locations, long timeMillis);
}
