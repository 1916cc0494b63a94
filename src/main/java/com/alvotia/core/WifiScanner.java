package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.util.List;

/**
 * Scans for Wi-Fi access points and reports the current connection.
 */
public interface WifiScanner {
    boolean startScan();

    boolean isLocationEnabled();

    boolean scanIfPossible();

    boolean isPermissionGranted();

    boolean isScanAlwaysAvailable();

    List<ScanResult> getScanResults();

    boolean isWifiManagerAvailable();

    SourceInfo getConnectionInfo();

    Boolean isDeviceToApRttSupported();

    boolean isWifiAvailable();

    Boolean is5GHzBandSupported();

    boolean isWifiEnabled();
}
