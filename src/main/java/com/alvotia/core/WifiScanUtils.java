package com.alvotia.core;

import android.net.wifi.ScanResult;

/**
 * Reads fields of a Wi-Fi scan result.
 */
public final class WifiScanUtils {

    private WifiScanUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getSsid(ScanResult result) {
        return result.SSID;
    }
}
