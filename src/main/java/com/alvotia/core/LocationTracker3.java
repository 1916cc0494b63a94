package com.alvotia.core;

import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationTracker3 implements StateTracker {

    private static final String TAG = Logger3.tagFor(LocationTracker3.class);

    public LocationTracker3(Context context) {
        AppContext.set(context);
    }

    private void clearPrefs() {
        getStore().clear();
    }

    private ProviderState readProviderState() {
        LocationAccess config = AppConfig.getLocationAccess();
        boolean deviceState = config.isEnabled();
        int locationPermissions = config.isAvailable()
            ? config.isGranted()
                ? 1
                : 0
            : -1;

        return new ProviderState(locationPermissions, deviceState);
    }

    private Token2 readGpsNetworkState() {
        ProviderChecker config = AppConfig.getProviderChecker();
        return new Token2(
                config.isEnabled(LocationManager.GPS_PROVIDER),
                config.isEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public long getLastTimestampA() {
        return getStore().getLongOr(IntentActions.ProviderKeys.gpsNetworkTimestampKey(), 0L);
    }

    @Override
    public ProviderState captureProviderState() {
        ProviderState current = readProviderState();
        saveProviderState(current);
        saveLocationTimestamp(SystemClock.elapsedRealtime());
        return current;
    }

    @Override
    public Token2 captureGpsNetworkState() {
        Token2 current = readGpsNetworkState();
        saveGpsNetworkState(current);
        saveDeviceTimestamp(SystemClock.elapsedRealtime());
        return current;
    }

    public PrefsStore.PrefsBundle getStore() {
        return PrefsStore.getInstance(AppContext.get()).getPrefs(IntentActions.ProviderKeys.prefsName());
    }

    public Token2 loadCachedLocationState() {
        PrefsStore.PrefsBundle store = getStore();
        String savedLocationState = store.getStringOr(IntentActions.ProviderKeys.gpsNetworkStateKey(), null);
        if (savedLocationState != null) {
            try {
                return GpsNetworkStateJson.fromJson(new JSONObject(savedLocationState));
            } catch (JSONException | JsonParseException ignored) {
            }
        }
        return null;
    }

    public long getLastTimestampB() {
        return getStore().getLongOr(IntentActions.ProviderKeys.providerStateTimestampKey(), 0L);
    }

    @Override
    public boolean hasStateChanged() {
        return !readProviderState().equals(loadCachedDeviceState())
                || !readGpsNetworkState().equals(loadCachedLocationState());
    }

    public ProviderState loadCachedDeviceState() {
        PrefsStore.PrefsBundle store = getStore();
        String savedDeviceState = store.getStringOr(IntentActions.ProviderKeys.providerStateKey(), null);
        if (savedDeviceState != null) {
            try {
                return ProviderStateJson.fromJson(new JSONObject(savedDeviceState));
            } catch (JSONException | JsonParseException ignored) {
                clearPrefs();
            }
        }
        return null;
    }

    public void saveDeviceTimestamp(long timestamp) {
        getStore().putLong(IntentActions.ProviderKeys.gpsNetworkTimestampKey(), timestamp).commit();
    }

    public void saveLocationTimestamp(long timestamp) {
        getStore().putLong(IntentActions.ProviderKeys.providerStateTimestampKey(), timestamp).commit();
    }

    @Override
    public boolean shouldRefresh(long minInterval) {
        long now = SystemClock.elapsedRealtime();
        long lastB = getLastTimestampB();
        long lastA = getLastTimestampA();
        return TimeUtil.isInvalid(lastB, now)
                || TimeUtil.hasElapsed(lastB, now, minInterval)
                || TimeUtil.isInvalid(lastA, now)
                || TimeUtil.hasElapsed(lastA, now, minInterval);
    }

    private void saveProviderState(ProviderState current) {
        try {
            String jsonDeviceState = ProviderStateJson.toJson(current).toString();
            getStore().putString(IntentActions.ProviderKeys.providerStateKey(), jsonDeviceState).commit();
        } catch (JsonParseException ignored) {
            clearPrefs();
        }
    }

    private void saveGpsNetworkState(Token2 currentState) {
        try {
            String jsonLocationState = GpsNetworkStateJson.toJson(currentState).toString();
            getStore().putString(IntentActions.ProviderKeys.gpsNetworkStateKey(), jsonLocationState).commit();
        } catch (JsonParseException ignored) {
            clearPrefs();
        }
    }
}
