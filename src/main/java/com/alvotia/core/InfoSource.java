package com.alvotia.core;

import android.content.Context;
import android.provider.Settings;
import java.util.Locale;

/**
 * Reports the device's accessibility settings.
 */
public interface InfoSource {
    Identity2 getAccessibilityInfo();
}
