package com.alvotia.core;

import android.Manifest;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class PermissionChecker implements DeviceCapabilities {
  private static final boolean ENABLED = true;
  private final Config preferences;
  private final AppState2 locationState;
  private static final String ACTIVITY_RECOGNITION_COMPAT =
      "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
  private static final String BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
  public String lastState;

  public PermissionChecker(Context context, Config preferences, AppState2 locationState) {
    AppContext.init(context);

    this.preferences = preferences;
    this.locationState = locationState;
  }

  @Override
  public boolean hasFeature(String name) {
    return !Validations.isDebugOnly() || isFeatureEnabled(name);
  }

  @Override
  public boolean isFeatureEnabled(String name) {
    return Validations.hasPermission(AppContext.get(), name);
  }

  // The background location requirement can be turned off by config.
  private boolean shouldSkipBackgroundCheck() {
    return !preferences.getBoolean(StringConstants2.BACKGROUND_LOCATION_REQUIRED, true)
        && Validations.isAndroid10OrLater();
  }

  @Override
  public boolean hasCoarseLocationPermission() {
    return isFeatureEnabled(Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @Override
  public boolean hasWifiStatePermission() {
    return isFeatureEnabled(Manifest.permission.ACCESS_WIFI_STATE);
  }

  @Override
  public boolean hasActivityRecognitionPermission() {
    if (Validations.isAndroid10OrLater()) {
      return isFeatureEnabled(ACTIVITY_RECOGNITION_COMPAT)
          && isFeatureEnabled(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    return isFeatureEnabled(ACTIVITY_RECOGNITION_COMPAT);
  }

  @Override
  public boolean hasBluetoothPermissions() {
    boolean supported;
    if (Validations.isAndroid12OrLater()) {
      supported =
          (isFeatureEnabled(Manifest.permission.BLUETOOTH_SCAN)
              && isFeatureEnabled(Manifest.permission.BLUETOOTH_CONNECT));
    } else {
      supported =
          isFeatureEnabled(Manifest.permission.BLUETOOTH)
              && isFeatureEnabled(Manifest.permission.BLUETOOTH_ADMIN);
    }

    return supported;
  }

  @Override
  public List<String> getSupportedFeatures() {
    String[] permissions = ServiceLocator2.getTrackerState().getPermissions();
    return permissions != null ? Arrays.asList(permissions) : null;
  }

  @Override
  public boolean hasFineLocationPermission() {
    return isFeatureEnabled(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  @Override
  public boolean hasReadStoragePermission() {
    return isFeatureEnabled(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @Override
  public boolean hasChangeWifiStatePermission() {
    return isFeatureEnabled(Manifest.permission.CHANGE_WIFI_STATE);
  }

  @Override
  public boolean hasBluetoothConnectPermission() {
    boolean supported;
    if (Validations.isAndroid12OrLater()) {
      supported = isFeatureEnabled(Manifest.permission.BLUETOOTH_CONNECT);
    } else {
      supported = false;
    }
    return supported;
  }

  @Override
  public boolean isBackgroundLocationRequested() {
    List<String> features = getSupportedFeatures();
    return features != null && features.contains(BACKGROUND_LOCATION);
  }

  @Override
  public boolean hasLocationForMode() {
    if ("BACKGROUND".equals(locationState.getState())) {
      boolean supported;
      if (shouldSkipBackgroundCheck()) {
        supported = isAnyLocationSupported();
      } else {
        supported = isAnyLocationSupported() && hasBackgroundLocationPermission();
      }
      return supported;
    }

    if ("FOREGROUND".equals(locationState.getState())) {
      return isAnyLocationSupported();
    }

    return false;
  }

  @Override
  public boolean hasBluetoothScanPermission() {
    boolean supported;
    if (Validations.isAndroid12OrLater()) {
      supported = isFeatureEnabled(Manifest.permission.BLUETOOTH_SCAN);
    } else {
      supported = false;
    }

    return supported;
  }

  @Override
  public boolean hasBackgroundLocationPermission() {
    boolean supported;
    if (Validations.isAndroid10OrLater()) {
      supported = isFeatureEnabled(BACKGROUND_LOCATION);
    } else {
      supported = isBackgroundLocationRequested() && isAnyLocationSupported();
    }

    return supported;
  }

  @Override
  public boolean hasFineLocationForMode() {
    if ("BACKGROUND".equals(locationState.getState())) {
      boolean supported;
      if (shouldSkipBackgroundCheck()) {
        supported = hasFineLocationPermission();
      } else {
        supported = hasFineLocationPermission() && hasBackgroundLocationPermission();
      }
      return supported;
    }

    if ("FOREGROUND".equals(locationState.getState())) {
      return hasFineLocationPermission();
    }

    return false;
  }

  @Override
  public boolean hasBootCompletedPermission() {
    return isFeatureEnabled(Manifest.permission.RECEIVE_BOOT_COMPLETED);
  }

  @Override
  public boolean isAnyLocationSupported() {
    return hasFineLocationPermission() || hasCoarseLocationPermission();
  }
}
