package com.alvotia.core;

import java.util.Collection;

/**
 * One Bluetooth scan's results and the time they were collected.
 */
public final class ConfigSource implements Event3 {

    private final Collection<LocationInfo> locations;
    private final long timeMillis;

    public ConfigSource(Collection<LocationInfo> locations, long timeMillis) {
        this.locations = locations;
        this.timeMillis = timeMillis;
    }

    public Collection<LocationInfo> getLocations() {
        return locations;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
