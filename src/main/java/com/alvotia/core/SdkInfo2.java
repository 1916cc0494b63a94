package com.alvotia.core;

import java.util.UUID;

public class SdkInfo2 {
    private static boolean enabled = true;

    public final static int versionCode = 62801;
    public final static String versionName = "6.28.1";
    private final static int schemaVersion = 2;
    public final static boolean isReleased = true;
    public final static String ENVIRONMENT = StringDecoder.decode(new byte[]{});
    public final static boolean isDebug = false;

    public final static String instanceId = UUID.randomUUID().toString();

    private static SdkInfo2 instance = new SdkInfo2();

    private SdkInfo2() {}

    public boolean isRunning() {
        return true;
    }

    public static boolean isActive() {
        return instance.isRunning();
    }

    public static void setEnabled(boolean enabled) {
        SdkInfo2.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static void setInstance(SdkInfo2 sdkInfo2) {
        instance = sdkInfo2;
    }

    public static void resetInstance() {
        instance = new SdkInfo2();
    }
}
