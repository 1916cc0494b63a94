package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ErrorKeys {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{1});
    public static final String KEY_SDK_VERSION = StringDecoder.decode(new byte[]{2});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{3});
    public static final String KEY_OPERATOR = StringDecoder.decode(new byte[]{4});
    public static final String KEY_INSTALL_ID = StringDecoder.decode(new byte[]{5});
    public static final String KEY_HASHED_ID = StringDecoder.decode(new byte[]{6});
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{7});
    public static final String TYPE_ERROR = StringDecoder.decode(new byte[]{8});
    public static final String KEY_PACKAGE = StringDecoder.decode(new byte[]{9});
    public static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{10});
    public static final String KEY_DATE = StringDecoder.decode(new byte[]{11});
    public static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{12});
    public static final String KEY_SESSION = StringDecoder.decode(new byte[]{13});
    public static final String KEY_TAG = StringDecoder.decode(new byte[]{14});
    public static final String KEY_DESCRIPTION = StringDecoder.decode(new byte[]{15});
    public static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{16});
    public static final String KEY_MODULE = StringDecoder.decode(new byte[]{17});
    public static final String KEY_EVENT = StringDecoder.decode(new byte[]{18});
    public static final String EVENT_ID = StringDecoder.decode(new byte[]{19});
    public static final String KEY_API_KEY = StringDecoder.decode(new byte[]{20});

    private ErrorKeys() {
    }
}
