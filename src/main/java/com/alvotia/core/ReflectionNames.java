package com.alvotia.core;

public final class ReflectionNames {

    public static final String GET_METHOD_NAME_1 = StringDecoder.decode(new byte[]{});

    public static final String GET_METHOD_NAME_2 = StringDecoder.decode(new byte[]{});

    public static final String GET_METHOD_NAME_3 = StringDecoder.decode(new byte[]{});

    public static final String CLASS_NAME_1 = StringDecoder.decode(new byte[]{});

    public static final String METHOD_NAME_4 = StringDecoder.decode(new byte[]{});

    public static final String FIELD_NAME_1 = StringDecoder.decode(new byte[]{});

    public static final String FIELD_NAME_2 = StringDecoder.decode(new byte[]{});

}
