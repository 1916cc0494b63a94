package com.alvotia.core;

import android.net.wifi.WifiInfo;

/**
 * The Wi-Fi network the device is connected to: its SSID and BSSID, signal, link speed and frequency.
 */
public class SourceInfo {
    public final String ssid;
    public final String bssid;
    public final int rssi;
    public final int linkSpeedMbps;
    public final int frequencyMhz;

    private SourceInfo(String ssid, String bssid, int rssi, int linkSpeedMbps, int frequencyMhz) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
        this.linkSpeedMbps = linkSpeedMbps;
        this.frequencyMhz = frequencyMhz;
    }

    public static SourceInfo from(WifiInfo wifiInfo) {
        return new SourceInfo(wifiInfo.getSSID(), wifiInfo.getBSSID(), wifiInfo.getRssi(),
                wifiInfo.getLinkSpeed(), wifiInfo.getFrequency());
    }
}
