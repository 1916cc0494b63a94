package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class CollectorKeys {

    public static final String location = StringDecoder.decode(new byte[]{1});
    public static final String geofences = StringDecoder.decode(new byte[]{2});
    public static final String wifi = StringDecoder.decode(new byte[]{3});
    public static final String bluetooth = StringDecoder.decode(new byte[]{4});
    public static final String activity = StringDecoder.decode(new byte[]{5});
    public static final String battery = StringDecoder.decode(new byte[]{6});
    public static final String network = StringDecoder.decode(new byte[]{7});
    public static final String carrier = StringDecoder.decode(new byte[]{8});
    public static final String sensors = StringDecoder.decode(new byte[]{9});
    public static final String apps = StringDecoder.decode(new byte[]{10});
    public static final String visits = StringDecoder.decode(new byte[]{11});
    public static final String trips = StringDecoder.decode(new byte[]{12});

    private CollectorKeys() {
    }
}
