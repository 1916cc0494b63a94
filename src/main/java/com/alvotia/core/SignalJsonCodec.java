package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalJsonCodec {
    private static final String eventNameKey = StringDecoder.decode(new byte[]{});

    private static final String timestampKey = StringDecoder.decode(new byte[]{});

    private static final String deviceIdKey = StringDecoder.decode(new byte[]{});

    private static final String sdkVersionCodeKey = StringDecoder.decode(new byte[]{});

    private static final String appVersionCodeKey = StringDecoder.decode(new byte[]{});

    private static final String manufacturerKey = StringDecoder.decode(new byte[]{});

    private static final String platformKey = StringDecoder.decode(new byte[]{});

    private static final String clientTypeKey = StringDecoder.decode(new byte[]{});

    private static final String osVersionKey = StringDecoder.decode(new byte[]{});

    private static final String deviceModelKey = StringDecoder.decode(new byte[]{});

    private static final String batteryLevelKey = StringDecoder.decode(new byte[]{});

    private static final String networkTypeKey = StringDecoder.decode(new byte[]{});

    private static final String carrierKey = StringDecoder.decode(new byte[]{});

    private static final String localeKey = StringDecoder.decode(new byte[]{});

    private static final String timezoneKey = StringDecoder.decode(new byte[]{});

    private static final String isChargingKey = StringDecoder.decode(new byte[]{});

    private static final String wifiNamesKey = StringDecoder.decode(new byte[]{});

    private static final String bluetoothNamesKey = StringDecoder.decode(new byte[]{});

    private static final String cellIdsKey = StringDecoder.decode(new byte[]{});

    private static final String sensorNamesKey = StringDecoder.decode(new byte[]{});

    private static final String appIdKey = StringDecoder.decode(new byte[]{});

    private static final String sessionIdKey = StringDecoder.decode(new byte[]{});

    private static final String screenResolutionKey = StringDecoder.decode(new byte[]{});

    private static final String permissionSetKey = StringDecoder.decode(new byte[]{});

    private static final String locationTimeKey = StringDecoder.decode(new byte[]{});

    private static final String locationProviderKey = StringDecoder.decode(new byte[]{});

    private static final String tagsKey = StringDecoder.decode(new byte[]{});

    private static final String installedAppsKey = StringDecoder.decode(new byte[]{});

    private static final String runningAppsKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(
            EventRecord2 event ) throws
            JsonParseException {
        try {
            JSONObject jo = new JSONObject();
            jo.put(eventNameKey, event.eventName);
            jo.put(timestampKey, event.timestamp);
            jo.put(deviceIdKey, event.deviceId);
            jo.put(sdkVersionCodeKey, event.sdkVersionCode);
            jo.put(appVersionCodeKey, event.appVersionCode);
            jo.put(manufacturerKey, event.buildId);
            jo.put(platformKey, event.platform);
            jo.put(clientTypeKey, event.clientType);
            jo.put(osVersionKey, event.osVersion);
            jo.put(deviceModelKey, event.deviceModel);
            jo.put(batteryLevelKey, event.batteryLevel);
            jo.put(networkTypeKey, event.networkType);
            jo.put(carrierKey, event.carrier);
            jo.put(localeKey, event.locale);
            jo.put(timezoneKey, event.timezone);
            jo.put(isChargingKey, event.isCharging);
            if ( event.wifiNames != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.wifiNames ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(wifiNamesKey, array);
            }
            if ( event.bluetoothNames != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.bluetoothNames ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(bluetoothNamesKey, array);
            }
            if ( event.cellIds != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.cellIds ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(cellIdsKey, array);
            }
            if ( event.sensorNames != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.sensorNames ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(sensorNamesKey, array);
            }
            jo.put(appIdKey, event.appId);
            jo.put(sessionIdKey, event.sessionId);
            jo.put(screenResolutionKey, event.screenResolution);
            if ( event.permissionSet != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.permissionSet ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(permissionSetKey, array);
            }
            jo.put(locationTimeKey, event.locationTime);
            jo.put(locationProviderKey, event.locationProvider);
            if ( event.tags != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.tags ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(tagsKey, array);
            }
            if ( event.installedApps != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.installedApps ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(installedAppsKey, array);
            }
            if ( event.runningApps != null ) {
                final JSONArray array = new JSONArray();
                for ( String el : event.runningApps ) {
                    if ( el != null ) {
                        array.put(el);
                    }
                }
                jo.put(runningAppsKey, array);
            }
            return jo;
        } catch ( JSONException e ) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void readJson(
            EventRecord2 event,
            JSONObject jo ) throws
            JsonParseException {


        try {
            if ( !jo.isNull(eventNameKey) ) {
                event.eventName = jo.getString(eventNameKey);
            }
            if ( !jo.isNull(timestampKey) ) {
                event.timestamp = jo.getLong(timestampKey);
            }
            if ( !jo.isNull(deviceIdKey) ) {
                event.deviceId = jo.getString(deviceIdKey);
            }
            if ( !jo.isNull(sdkVersionCodeKey) ) {
                event.sdkVersionCode = jo.getInt(sdkVersionCodeKey);
            }
            if ( !jo.isNull(appVersionCodeKey) ) {
                event.appVersionCode = jo.getInt(appVersionCodeKey);
            }
            if ( !jo.isNull(manufacturerKey) ) {
                event.buildId = jo.getString(manufacturerKey);
            }
            if ( !jo.isNull(platformKey) ) {
                event.platform = jo.getString(platformKey);
            }
            if ( !jo.isNull(clientTypeKey) ) {
                event.clientType = jo.getString(clientTypeKey);
            }
            if ( !jo.isNull(osVersionKey) ) {
                event.osVersion = jo.getString(osVersionKey);
            }
            if ( !jo.isNull(deviceModelKey) ) {
                event.deviceModel = jo.getString(deviceModelKey);
            }
            if ( !jo.isNull(batteryLevelKey) ) {
                event.batteryLevel = (float) jo.getDouble(batteryLevelKey);
            }
            if ( !jo.isNull(networkTypeKey) ) {
                event.networkType = jo.getString(networkTypeKey);
            }
            if ( !jo.isNull(carrierKey) ) {
                event.carrier = jo.getString(carrierKey);
            }
            if ( !jo.isNull(localeKey) ) {
                event.locale = jo.getString(localeKey);
            }
            if ( !jo.isNull(timezoneKey) ) {
                event.timezone = jo.getString(timezoneKey);
            }
            if ( !jo.isNull(isChargingKey) ) {
                event.isCharging = jo.getBoolean(isChargingKey);
            }
            if ( !jo.isNull(wifiNamesKey) ) {
                event.wifiNames = new ArrayList<>();
                final JSONArray array = jo.optJSONArray(wifiNamesKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.wifiNames.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(bluetoothNamesKey) ) {
                event.bluetoothNames = new ArrayList<>();
                final JSONArray array = jo.optJSONArray(bluetoothNamesKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.bluetoothNames.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(cellIdsKey) ) {
                event.cellIds = new ArrayList<>();
                final JSONArray array = jo.optJSONArray(cellIdsKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.cellIds.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(sensorNamesKey) ) {
                event.sensorNames = new ArrayList<>();
                final JSONArray array = jo.optJSONArray(sensorNamesKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.sensorNames.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(appIdKey) ) {
                event.appId = jo.getString(appIdKey);
            }
            if ( !jo.isNull(sessionIdKey) ) {
                event.sessionId = jo.getString(sessionIdKey);
            }
            if ( !jo.isNull(screenResolutionKey) ) {
                event.screenResolution = jo.getString(screenResolutionKey);
            }
            if ( !jo.isNull(permissionSetKey) ) {
                event.permissionSet = new HashSet<>();
                final JSONArray array = jo.optJSONArray(permissionSetKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.permissionSet.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(locationTimeKey) ) {
                event.locationTime = jo.getLong(locationTimeKey);
            }
            if ( !jo.isNull(locationProviderKey) ) {
                event.locationProvider = jo.getString(locationProviderKey);
            }
            if ( !jo.isNull(tagsKey) ) {
                event.tags = new ArrayList<>();
                final JSONArray array = jo.optJSONArray(tagsKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.tags.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(installedAppsKey) ) {
                event.installedApps = new HashSet<>();
                final JSONArray array = jo.optJSONArray(installedAppsKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.installedApps.add(array.getString(i));
                    }
                }
            }
            if ( !jo.isNull(runningAppsKey) ) {
                event.runningApps = new HashSet<>();
                final JSONArray array = jo.optJSONArray(runningAppsKey);
                if ( array != null ) {
                    for ( int i = 0 ; i < array.length() ; i++ ) {
                        event.runningApps.add(array.getString(i));
                    }
                }
            }
        } catch ( JSONException e ) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
