/*
 * Fixed SDK build constants; ErrorReporter sends SDK_VERSION_CODE with each error event, and
 * ENVIRONMENT is copied from SdkInfo2.
 */
package com.alvotia.core;

public class SdkInfo3 {

    public static final String ENVIRONMENT = SdkInfo2.ENVIRONMENT;

    public static final int FORMAT_VERSION = 2;

    public static final int SDK_VERSION_CODE = 62801;

    public static final String SDK_VERSION_NAME = "6.28.1";

    public static final boolean DEBUG_MODE = false;

    private SdkInfo3() { }
}
