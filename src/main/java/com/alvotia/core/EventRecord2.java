package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EventRecord2 implements JsonConvertible {
    public Boolean isCharging;
    public Float batteryLevel;
    public Integer sdkVersionCode;
    public Integer appVersionCode;
    public Long timestamp;
    public Long locationTime;
    public String eventName;
    public String deviceId;
    public String buildId;
    public String platform;
    public String clientType;
    public String osVersion;
    public String deviceModel;
    public String networkType;
    public String carrier;
    public String locale;
    public String timezone;
    public String appId;
    public String sessionId;
    public String screenResolution;
    public String locationProvider;
    public List<String> bluetoothNames;
    public List<String> cellIds;
    public List<String> wifiNames;
    public List<String> sensorNames;
    public List<String> tags;
    public Set<String> permissionSet;
    public Set<String> installedApps;
    public Set<String> runningApps;

    public EventRecord2() {
    }

    public static JSONObject toJson(final EventPayload payload) throws JsonParseException {
        return new EventRecord2(payload).toJSONObject();
    }

    public static Map<String, Serializable> toMap(final EventPayload payload) {
        return new EventRecord2(payload).buildMap();
    }

    @Override
    public JSONObject toJSONObject() throws JsonParseException {
        return SignalJsonCodec.toJson(this);
    }

    @Override
    public void fromJson(JSONObject jSONObject) throws JsonParseException {
        SignalJsonCodec.readJson(this, jSONObject);
    }

    private EventRecord2(final EventPayload payload) {
        this.eventName = payload.getDeviceId();
        this.timestamp = payload.getTimeMillis();
        this.deviceId = payload.getUserAgent();
        this.sdkVersionCode = payload.getBatchSize();
        this.appVersionCode = payload.getPriority();
        this.buildId = payload.getBuildId();
        this.platform = payload.getOs();
        this.clientType = String.valueOf(payload.getAttempts());
        this.osVersion = payload.getOsVersion();
        this.deviceModel = payload.getSource();
        this.batteryLevel = payload.getAccuracy();
        this.networkType = payload.getInstallId();
        this.carrier = payload.getModel();
        this.locale = payload.getUserAgent2();
        this.timezone = payload.getVersion();
        this.isCharging = payload.getEnabled();
        this.wifiNames = payload.getExcludedApps();
        this.bluetoothNames = payload.getSensors();
        this.cellIds = payload.getEvents();
        this.sensorNames = payload.getHosts();
        this.appId = payload.getAppId();
        this.sessionId = payload.getRegion();
        this.screenResolution = payload.getCarrier();
        final ConsentSet location = payload.getLocation();
        if (location != null) {
            this.permissionSet = location.getPermissions();
            this.locationTime = location.getTime();
            this.locationProvider = location.getProvider();
        }
        this.tags = payload.getTimestamps();
        this.installedApps = payload.getFlags();
        this.runningApps = payload.getPermissions();
    }

    private Map<String, Serializable> buildMap() {
        final HashMap map = new HashMap();
        map.put(FieldKeys.EVENT_NAME, this.eventName);
        map.put(FieldKeys.TIMESTAMP, this.timestamp);
        map.put(FieldKeys.DEVICE_ID, this.deviceId);
        map.put(FieldKeys.SDK_VERSION_CODE, this.sdkVersionCode);
        map.put(FieldKeys.APP_VERSION_CODE, this.appVersionCode);
        map.put(FieldKeys.BUILD_ID, this.buildId);
        map.put(FieldKeys.PLATFORM, this.platform);
        map.put(FieldKeys.CLIENT_TYPE, this.clientType);
        map.put(FieldKeys.OS_VERSION, this.osVersion);
        map.put(FieldKeys.DEVICE_MODEL, this.deviceModel);
        map.put(FieldKeys.NETWORK_TYPE, this.networkType);
        map.put(FieldKeys.BATTERY_LEVEL, this.batteryLevel);
        map.put(FieldKeys.CARRIER, this.carrier);
        map.put(FieldKeys.LOCALE, this.locale);
        map.put(FieldKeys.TIMEZONE, this.timezone);
        map.put(FieldKeys.IS_CHARGING, this.isCharging);
        map.put(FieldKeys.SCREEN_RESOLUTION, this.screenResolution);
        MapUtils.putIfNotNull(map, FieldKeys.LOCATION_TIME, this.locationTime);
        MapUtils.putIfNotNull(map, FieldKeys.LOCATION_PROVIDER, this.locationProvider);
        if (this.permissionSet != null) {
            map.put(FieldKeys.PERMISSION_SET, new HashSet<>(this.permissionSet));
        }
        if (!Validations.isEmptyCollection(this.bluetoothNames)) {
            map.put(FieldKeys.BLUETOOTH_NAMES, new ArrayList<>(this.bluetoothNames));
        }
        if (!Validations.isEmptyCollection(this.cellIds)) {
            map.put(FieldKeys.CELL_IDS, new ArrayList<>(this.cellIds));
        }
        if (!Validations.isEmptyCollection(this.wifiNames)) {
            map.put(FieldKeys.WIFI_NAMES, new ArrayList<>(this.wifiNames));
        }
        if (!Validations.isEmptyCollection(this.sensorNames)) {
            map.put(FieldKeys.SENSOR_NAMES, new ArrayList<>(this.sensorNames));
        }
        if (!Validations.isEmptyString(this.appId)) {
            map.put(FieldKeys.APP_ID, this.appId);
        }
        if (!Validations.isEmptyString(this.sessionId)) {
            map.put(FieldKeys.SESSION_ID, this.sessionId);
        }
        if (!Validations.isEmptyCollection(this.tags)) {
            map.put(FieldKeys.TAGS, new ArrayList<>(this.tags));
        }
        if (!Validations.isEmptyCollection(this.installedApps)) {
            map.put(FieldKeys.INSTALLED_APPS, new HashSet<>(this.installedApps));
        }
        if (!Validations.isEmptyCollection(this.runningApps)) {
            map.put(FieldKeys.RUNNING_APPS, new HashSet<>(this.runningApps));
        }
        return (Map<String, Serializable>)map;
    }

}
