package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class SignalKeys {

    public static final String constant01 = StringDecoder.decode(new byte[]{1});
    public static final String constant02 = StringDecoder.decode(new byte[]{2});
    public static final String constant04 = StringDecoder.decode(new byte[]{3});
    public static final String constant05 = StringDecoder.decode(new byte[]{4});
    public static final String constant06 = StringDecoder.decode(new byte[]{5});
    public static final String constant07 = StringDecoder.decode(new byte[]{6});
    public static final String constant08 = StringDecoder.decode(new byte[]{7});
    public static final String constant09 = StringDecoder.decode(new byte[]{8});
    public static final String constant10 = StringDecoder.decode(new byte[]{9});
    public static final String constant11 = StringDecoder.decode(new byte[]{10});
    public static final String constant12 = StringDecoder.decode(new byte[]{11});
    public static final String constant13 = StringDecoder.decode(new byte[]{12});
    public static final String constant14 = StringDecoder.decode(new byte[]{13});
    public static final String constant15 = StringDecoder.decode(new byte[]{14});
    public static final String constant16 = StringDecoder.decode(new byte[]{15});
    public static final String constant17 = StringDecoder.decode(new byte[]{16});
    public static final String constant18 = StringDecoder.decode(new byte[]{17});
    public static final String constant19 = StringDecoder.decode(new byte[]{18});
    public static final String constant20 = StringDecoder.decode(new byte[]{19});
    public static final String constant21 = StringDecoder.decode(new byte[]{20});
    public static final String constant22 = StringDecoder.decode(new byte[]{21});
    public static final String constant23 = StringDecoder.decode(new byte[]{22});
    public static final String constant25 = StringDecoder.decode(new byte[]{23});
    public static final String constant24 = StringDecoder.decode(new byte[]{24});
    public static final String constant26 = StringDecoder.decode(new byte[]{25});
    public static final String constant27 = StringDecoder.decode(new byte[]{26});
    public static final String constant28 = StringDecoder.decode(new byte[]{27});
    public static final String constant29 = StringDecoder.decode(new byte[]{28});
    public static final String constant30 = StringDecoder.decode(new byte[]{29});
    public static final String constant31 = StringDecoder.decode(new byte[]{30});
    public static final String constant32 = StringDecoder.decode(new byte[]{31});
    public static final String constant33 = StringDecoder.decode(new byte[]{32});
    public static final String constant03 = StringDecoder.decode(new byte[]{33});
    public static final String keyFirst = StringDecoder.decode(new byte[]{34});
    public static final String keySecond = StringDecoder.decode(new byte[]{35});

    private SignalKeys() {
    }
}
