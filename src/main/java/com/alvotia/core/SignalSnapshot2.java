package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SignalSnapshot2 implements JsonConvertible {
    public Set<ActivityTransitionRecord> cellSet;
    public Long endTime;
    public Long startTime;
    public Set<ActivityTransitionRecord> wifiSet;

    @Override // com.alvotia.core.JsonConvertible
    public JSONObject toJson() throws JsonParseException {
        return JsonSerializer2.toJson(this);
    }

    public void clear() {
        this.startTime = null;
        this.endTime = null;
        this.wifiSet = null;
        this.cellSet = null;
    }

    public ScanConfig toProto() {
        Set<GridPoint> pb_types = null;
        if (this.wifiSet != null) {
            pb_types = new HashSet<>();
            for (ActivityTransitionRecord type : this.wifiSet) {
                pb_types.add(type.toModel());
            }
        }
        Set<GridPoint> pb_extendedTypes = null;
        if (this.cellSet != null) {
            pb_extendedTypes = new HashSet<>();
            for (ActivityTransitionRecord type2 : this.cellSet) {
                pb_extendedTypes.add(type2.toModel());
            }
        }
        return new ScanConfig.ScanConfigBuilder().setShortWindow(this.startTime).setLongWindow(this.endTime).setTypes(pb_types).setExtendedTypes(pb_extendedTypes).build();
    }

    public SignalSnapshot2() {
    }

    public SignalSnapshot2(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public SignalSnapshot2(ScanConfig scanConfig) {
        this.startTime = scanConfig.getShortWindow();
        this.endTime = scanConfig.getLongWindow();
        this.wifiSet = new HashSet();
        for (GridPoint types : scanConfig.getTypes()) {
            this.wifiSet.add(new ActivityTransitionRecord(types));
        }
        this.cellSet = new HashSet();
        for (GridPoint extendedTypes : scanConfig.getExtendedTypes()) {
            this.cellSet.add(new ActivityTransitionRecord(extendedTypes));
        }
    }

    public static ScanConfig fromConfig(Config config) {
        ScanConfig.ScanConfigBuilder switchRecord = new ScanConfig.ScanConfigBuilder().setShortWindow(Long.valueOf(config.getLong(StringConstants2.SCAN_SHORT_WINDOW, ScanConfig.defaultShortWindow))).setLongWindow(Long.valueOf(config.getLong(StringConstants2.SCAN_LONG_WINDOW, ScanConfig.defaultLongWindow))).setTypes(config.getGridPointSet(StringConstants2.SCAN_TYPES, ScanConfig.defaultTypes));
        return switchRecord.setExtendedTypes(config.getGridPointSet(StringConstants2.SCAN_EXTENDED_TYPES, ScanConfig.defaultExtendedTypes)).build();
    }

    @Override // com.alvotia.core.JsonConvertible
    public void fromJson(JSONObject json) throws JsonParseException {
        JsonSerializer2.fromJson(this, json);
    }
}
