package com.alvotia.core;

/**
 * Hidden validation patterns and key material. Patterns stay opaque; the key is a stand-in.
 */
public final class ServiceFactory {

    private static final int KEY_LENGTH = 32;

    private ServiceFactory() {
    }

    private static String opaque(int index) {
        return StringDecoder.decode(new byte[]{(byte) index});
    }

    public static SecureBytes create() {
        return new SecureBytes(new byte[KEY_LENGTH]);
    }

    public static SecureBytes getSecureKey() {
        return create();
    }

    public static String getValidationRegex() {
        return opaque(1);
    }

    public static String postcodePattern() {
        return opaque(2);
    }

    public static String emailPattern() {
        return opaque(3);
    }

    public static String phonePattern() {
        return opaque(4);
    }

    public static String mobileWithCountryPattern() {
        return opaque(5);
    }

    public static String mobilePattern() {
        return opaque(6);
    }

    public static String landlinePattern() {
        return opaque(7);
    }

    public static String landlineWithCountryPattern() {
        return opaque(8);
    }

    public static String cpfPattern() {
        return opaque(9);
    }
}
