package com.alvotia.core;

import java.util.List;

public interface DeviceCapabilities {
    boolean hasCoarseLocationPermission();
    boolean hasWifiStatePermission();
    boolean hasActivityRecognitionPermission();
    boolean hasBluetoothPermissions();
    boolean hasFineLocationPermission();
    boolean hasReadStoragePermission();
    boolean hasChangeWifiStatePermission();
    boolean hasBluetoothConnectPermission();
    boolean isBackgroundLocationRequested();
    boolean hasLocationForMode();
    boolean hasBluetoothScanPermission();
    boolean hasBackgroundLocationPermission();
    boolean hasFineLocationForMode();
    boolean hasBootCompletedPermission();
    boolean isAnyLocationSupported();
    boolean isFeatureEnabled(String feature);
    boolean hasFeature(String feature);
    List<String> getSupportedFeatures();
}
