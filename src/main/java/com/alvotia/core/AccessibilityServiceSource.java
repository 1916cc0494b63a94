package com.alvotia.core;

import android.accessibilityservice.AccessibilityServiceInfo;

import java.util.List;

public interface AccessibilityServiceSource {
    List<AccessibilityServiceInfo> getEnabledServices();

    List<AccessibilityServiceInfo> getInstalledServices();
}
