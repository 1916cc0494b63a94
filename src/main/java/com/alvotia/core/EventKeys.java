package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class EventKeys {

    public static final String VISIT_REPORT = StringDecoder.decode(new byte[]{1});
    public static final String KEY_1 = StringDecoder.decode(new byte[]{2});
    public static final String KEY_2 = StringDecoder.decode(new byte[]{3});
    public static final String KEY_3 = StringDecoder.decode(new byte[]{4});
    public static final String KEY_4 = StringDecoder.decode(new byte[]{5});
    public static final String KEY_5 = StringDecoder.decode(new byte[]{6});
    public static final String KEY_6 = StringDecoder.decode(new byte[]{7});
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{8});
    public static final String TYPE_1 = StringDecoder.decode(new byte[]{9});
    public static final String TYPE_2 = StringDecoder.decode(new byte[]{10});
    public static final String TYPE_3 = StringDecoder.decode(new byte[]{11});
    public static final String TYPE_4 = StringDecoder.decode(new byte[]{12});
    public static final String TYPE_5 = StringDecoder.decode(new byte[]{13});
    public static final String NAME = StringDecoder.decode(new byte[]{14});
    public static final String COUNT = StringDecoder.decode(new byte[]{15});
    public static final String VALUE = StringDecoder.decode(new byte[]{16});
    public static final String NESTED = StringDecoder.decode(new byte[]{17});
    public static final String TIMESTAMP = StringDecoder.decode(new byte[]{18});
    public static final String LEGACY_VISIT_ID = StringDecoder.decode(new byte[]{19});
    public static final String LEGACY_CATEGORY = StringDecoder.decode(new byte[]{20});
    public static final String LEGACY_SOURCE = StringDecoder.decode(new byte[]{21});
    public static final String LEGACY_RANK = StringDecoder.decode(new byte[]{22});
    public static final String LEGACY_START_TIME = StringDecoder.decode(new byte[]{23});
    public static final String LEGACY_VISIT_KEY = StringDecoder.decode(new byte[]{24});
    public static final String LEGACY_ACTIVE = StringDecoder.decode(new byte[]{25});
    public static final String LEGACY_TAGS = StringDecoder.decode(new byte[]{26});
    public static final String LEGACY_END_TIME = StringDecoder.decode(new byte[]{27});
    public static final String EVENT_VISIT_ID = StringDecoder.decode(new byte[]{28});
    public static final String EVENT_CATEGORY = StringDecoder.decode(new byte[]{29});
    public static final String EVENT_SOURCE = StringDecoder.decode(new byte[]{30});
    public static final String EVENT_RANK = StringDecoder.decode(new byte[]{31});
    public static final String EVENT_START_TIME = StringDecoder.decode(new byte[]{32});
    public static final String EVENT_VISIT_KEY = StringDecoder.decode(new byte[]{33});
    public static final String EVENT_ACTIVE = StringDecoder.decode(new byte[]{34});
    public static final String EVENT_TAGS = StringDecoder.decode(new byte[]{35});
    public static final String EVENT_END_TIME = StringDecoder.decode(new byte[]{36});

    private EventKeys() {
    }
}
