package com.alvotia.core;

public final class PrefKeys {
    public static final String keyOne =
            StringDecoder.decode(new byte[]{});
    public static final String keyTwo =
            StringDecoder.decode(new byte[]{});
    public static final String keyThree =
            StringDecoder.decode(new byte[]{});
    public static final String keyFour =
            StringDecoder.decode(new byte[]{});
    public static final String keyFive =
            StringDecoder.decode(new byte[]{});
    public static final String keySix =
            StringDecoder.decode(new byte[]{});
    public static final String keySeven =
            StringDecoder.decode(new byte[]{});
    public static final String keyEight =
            StringDecoder.decode(new byte[]{});
    public static final String keyNine =
            StringDecoder.decode(new byte[]{});
    public static final String keyTen =
            StringDecoder.decode(new byte[]{});
    public static final String keyEleven =
            StringDecoder.decode(new byte[]{});
    public static final String keyTwelve =
            StringDecoder.decode(new byte[]{});
    public static final String PRIMARY = "primary";
    public static final String INSTALL_ID = "install_id";
    public static final String SIM_SLOTS = "sim_slots";
}
