package com.alvotia.core;

import java.nio.charset.Charset;
import java.util.Set;

/**
 * Plain hexadecimal form of stored text, used when encryption is not available.
 */
public final class HexEncoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static String encode(String value) {
        return encode(value.getBytes(UTF_8));
    }

    public static String decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, UTF_8);
    }

    public static void encode(Set<String> values, Set<String> out) {
        for (String value : values) {
            out.add(encode(value));
        }
    }

    public static void decode(Set<String> values, Set<String> out) {
        for (String value : values) {
            out.add(decode(value));
        }
    }
}
