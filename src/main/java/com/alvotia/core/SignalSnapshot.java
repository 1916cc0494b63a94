/*
 * Holds a collection of BatchItem signals together with a timestamp and an enabled flag. It
 * converts between EventBatch4 scan results, JSON through JsonMapper3, and a Serializable map.
 * BatchItem handles the conversion of each single entry in both directions.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignalSnapshot implements JsonConvertible {
    public Collection<BatchItem> signals;
    public long timestamp;
    public Boolean enabled;

    public SignalSnapshot() {
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return JsonMapper3.toJson(this);
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> res = new HashMap<>();
        // The timestamp is always written; enabled is written only when it is non-null, and items
        // only when signals is non-null.
        res.put(SnapshotKeys.timestampKey, timestamp);
        MapUtils.putIfNotNull(res, SnapshotKeys.enabledKey, enabled);
        if (signals != null) {
            // An ArrayList is used because the map values must be Serializable.
            ArrayList<Map<String, Serializable>> serializables =
                    new ArrayList<>(signals.size());
            for (BatchItem signal : signals) {
                serializables.add(signal.toMap());
            }
            res.put(SnapshotKeys.itemsKey, serializables);
        }
        return res;
    }

    public EventBatch4 toSnapshotData() {
        // A null signals field is replaced here with an empty list, so this call changes the
        // object and gives an empty event list.
        if (signals == null) {
            signals = new ArrayList<>();
        }
        List<WifiAccessPoint> networks =
                new ArrayList<>();
        for (BatchItem item : signals) {
            networks.add(item.toWifiAccessPoint());
        }
        return new EventBatch4.Builder()
                .setEvents(networks)
                .setTimestamp(timestamp)
                .setEnabled(enabled)
                .build();
    }

    public SignalSnapshot(JSONObject data) throws JsonParseException {
        this();
        fromJson(data);
    }

    public SignalSnapshot(EventBatch4 wifiScanResults) {
        this.signals = new ArrayList<>();
        // getEvents must not return null; null entries in it are skipped rather than wrapped.
        for (WifiAccessPoint network : wifiScanResults.getEvents()) {
            if (network != null) {
                signals.add(new BatchItem(network));
            }
        }
        this.timestamp = wifiScanResults.getTimestamp();
        enabled = wifiScanResults.getEnabled();
    }

    @Override
    public void fromJson(JSONObject data) throws JsonParseException {
        JsonMapper3.fromJson(this, data);
    }
}
