package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceFlags implements JsonConvertible {

    public boolean active;
    public boolean enabledFlag;
    public boolean trusted;
    public int count;

    public DeviceFlags() {

    }

    public static JSONObject toJsonObject(final DeviceFlagSet deviceFlags) throws JsonParseException {
        return new DeviceFlags(deviceFlags).toJson();
    }

    public static DeviceFlagSet fromJsonObject(final JSONObject json) throws JsonParseException {
        return new DeviceFlags(json).toModel();
    }

    public static Map<String, Serializable> toMapOf(final DeviceFlagSet deviceFlags) {
        return new DeviceFlags(deviceFlags).asMap();
    }

    private DeviceFlags(final JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    private DeviceFlags(final DeviceFlagSet deviceFlags) {
        active = deviceFlags.isActive();
        enabledFlag = deviceFlags.isEnabled();
        trusted = deviceFlags.isTrusted();
        count = deviceFlags.getCount();
    }

    private DeviceFlagSet toModel() throws JsonParseException {
        return new DeviceFlagSet(count, enabledFlag, trusted, active);
    }

    private Map<String, Serializable> asMap() {
        final Map<String, Serializable> flags = new HashMap<>();
        flags.put(DeviceFlagKeys.ACTIVE, active);
        flags.put(DeviceFlagKeys.ENABLED, enabledFlag);
        flags.put(DeviceFlagKeys.TRUSTED, trusted);
        flags.put(DeviceFlagKeys.COUNT, count);
        return flags;
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return SettingsJsonCodec.toJson(this);
    }

    @Override
    public void fromJson(final JSONObject json) throws JsonParseException {
        SettingsJsonCodec.fromJson(this, json);
    }

}
