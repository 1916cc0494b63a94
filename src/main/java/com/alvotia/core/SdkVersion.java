package com.alvotia.core;

public class SdkVersion {

    public static final int MAJOR = 2;

    public static final String VERSION_NAME = "6.28.1";

    public static final int VERSION_CODE = 62801;

    public static final boolean DEBUG = false;

    private SdkVersion() {
    }

    public static boolean isAtLeastJellyBeanMr2() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
