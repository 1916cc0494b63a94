package com.alvotia.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the layer's hidden-string and payload-protection helper. Hidden strings are not
 * decoded: {@link #decode(byte[])} gives an opaque token of the bytes. Protection steps pass their
 * input through unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data) {
        return "s" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "_" + data.length;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(byte[] data) {
        return decode(data);
    }

    public static String decodeString(String value) {
        return value;
    }

    public static List<String> decodeAll(List<String> values) {
        return new ArrayList<>(values);
    }

    public static byte[] decodeBytes(byte[] data) {
        return data;
    }

    public static String encode(String value) {
        return value;
    }

    public static void encode(Set<String> values, Set<String> out) {
        out.addAll(values);
    }

    public static String encodeString(String value) {
        return value;
    }

    public static String encrypt(String value) throws GeneralSecurityException {
        return value;
    }

    public static String decrypt(String value) throws GeneralSecurityException {
        return value;
    }

    public static byte[] decrypt(byte[] data, Object key, Object iv) throws GeneralSecurityException {
        return data;
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data);
        }
        return bytes.toByteArray();
    }

    public static String hash(String value) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
