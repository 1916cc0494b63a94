package com.alvotia.core;

import java.util.Collection;

/**
 * One device-info reading: the connected Wi-Fi source, the access points seen with it, when it was taken,
 * and the reading's flag.
 */
public class DeviceInfoData {
    private final SourceInfo source;
    private final Collection<WifiAccessPoint> items;
    private final long timestamp;
    private final Boolean flag;

    public DeviceInfoData(SourceInfo source, Collection<WifiAccessPoint> items, long timestamp, Boolean flag) {
        this.source = source;
        this.items = items;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    public SourceInfo getSource() {
        return source;
    }

    public Collection<WifiAccessPoint> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Boolean getFlag() {
        return flag;
    }
}
