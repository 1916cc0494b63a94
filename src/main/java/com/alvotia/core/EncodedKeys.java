package com.alvotia.core;

public final class EncodedKeys {

    public static final String KEY_1 = StringDecoder.decode(new byte[]{});
    public static final String KEY_2 = StringDecoder.decode(new byte[]{});
    public static final String KEY_3 = StringDecoder.decode(new byte[]{});
    public static final String KEY_4 = StringDecoder.decode(new byte[]{});
    public static final String KEY_5 = StringDecoder.decode(new byte[]{});
    public static final String KEY_6 = StringDecoder.decode(new byte[]{});
    public static final String KEY_7 = StringDecoder.decode(new byte[]{});
    public static final String KEY_8 = StringDecoder.decode(new byte[]{});
    public static final String KEY_9 = StringDecoder.decode(new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{});


    // The address fields read under the hidden keys above, in the order AddressRecord2 writes them.
    public static final String COUNTRY_NAME = KEY_1;
    public static final String COUNTRY_CODE = KEY_2;
    public static final String ADMIN_AREA = KEY_3;
    public static final String SUB_ADMIN_AREA = KEY_4;
    public static final String LOCALITY = KEY_5;
    public static final String SUB_LOCALITY = KEY_6;
    public static final String THOROUGHFARE = KEY_7;
    public static final String SUB_THOROUGHFARE = KEY_8;
    public static final String POSTAL_CODE = KEY_9;
    public static final String LOCALE = KEY_10;
    public static final String LATITUDE = KEY_11;
    public static final String LONGITUDE = KEY_12;
    public static final String ADDRESS_LINE = KEY_13;
    public static final String HAS_NO_COORDINATES = KEY_14;

}
