package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiScanner2 implements WifiScanner {

    private static final String UNKNOWN_SSID = "<unknown ssid>";
    private static final String EMPTY_SSID = "";
    private static final String TAG = ClassTags.tagFor(WifiScanner2.class);

    private WifiManager wifiManager;

    public WifiScanner2(Context context) {
        AppContext.setContext(context);
        if (isLocationEnabled()) {
            wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    private boolean isWifiUsable() {
        return AppConfig.getInstance().isWifiScanEnabled() && (isWifiEnabled() || isScanAlwaysAvailable());
    }

    private boolean canScan() {
        return isWifiUsable() && OptionalFeatureChecker.hasChangeWifiStatePermission();
    }

    @Override
    public boolean startScan() {
        try {
            if (wifiManager != null && canScan() && isPermissionGranted()) {
                wifiManager.startScan();
                return true;
            }
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public boolean isLocationEnabled() {
        return OptionalFeatureChecker.hasWifiStatePermission();
    }

    @Override
    public boolean scanIfPossible() {
        try {
            if (wifiManager != null && canScan() && isPermissionGranted()) {
                return startScan();
            }
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public boolean isPermissionGranted() {
        return AppConfig.getOptions().isPermissionGranted();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isScanAlwaysAvailable() {
        return wifiManager != null && isLocationEnabled() && Validations.isAndroid12OrLater() && wifiManager.isScanAlwaysAvailable();
    }

    @Override
    public List<ScanResult> getScanResults() {
        if (wifiManager != null && isWifiUsable() && isPermissionGranted()) {
            return wifiManager.getScanResults();
        }
        return null;
    }

    @Override
    public boolean isWifiManagerAvailable() {
        return wifiManager != null;
    }

    @Override
    @SuppressLint("HardwareIds")
    public SourceInfo getConnectionInfo() {
        if (wifiManager != null && isLocationEnabled() && isPermissionGranted()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return isEmptyConnection(wifiInfo) ? null : SourceInfo.from(wifiInfo);
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public Boolean isDeviceToApRttSupported() {
        return wifiManager != null && isLocationEnabled() && Validations.isWifiFeatureSupported()
                ? wifiManager.isDeviceToApRttSupported() : null;
    }

    @Override
    public boolean isWifiAvailable() {
        return this.isWifiEnabled() || this.isScanAlwaysAvailable();
    }

    @Override
    @SuppressLint("NewApi")
    public Boolean is5GHzBandSupported() {
        return wifiManager != null && isLocationEnabled() && Validations.isWifiFeatureSupported() ? wifiManager.is5GHzBandSupported() : null;
    }

    @Override
    public boolean isWifiEnabled() {
        return wifiManager != null && isLocationEnabled() && wifiManager.isWifiEnabled();
    }

    public static boolean isEmptyConnection(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return true;
        }

        String bssid = wifiInfo.getBSSID();
        String ssid = wifiInfo.getSSID();

        return (bssid == null || EMPTY_SSID.equals(bssid))
                && (Validations.isEmptyString(ssid) || UNKNOWN_SSID.equals(ssid));
    }
}
