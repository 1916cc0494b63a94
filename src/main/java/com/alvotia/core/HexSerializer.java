package com.alvotia.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

public class HexSerializer {

    private static final String TAG = ClassTags.tagFor(HexSerializer.class);

    /**
     * Converts a hex string to its byte array.
     *
     * @param hex the hex string to decode.
     * @return the decoded bytes.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[(hex.length() + 1) / 2];
        int outi = 0;
        for (int i = 0; i < hex.length(); ) {
            String x = hex.substring(i, i += 2);
            bytes[outi++] = (byte) Integer.parseInt(x, 16);
        }
        return bytes;
    }

    /**
     * Represents byte array to String using hex.
     *
     * @param bytes the bytes to encode.
     * @return the encoded string.
     */
    public static String bytesToHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes) {
            final String tempHex = Integer.toHexString(b);
            if (tempHex.length() == 1) {
                builder.append(new StringBuilder("0").toString());
            } else if (tempHex.length() == 8) {
                builder.append(tempHex.substring(6));
                continue;
            }
            builder.append(tempHex);
        }
        return builder.toString().toLowerCase(Locale.getDefault());
    }

    /**
     * Serializes the given object in a byte array.
     * @param object The object to serialize. It must implement the Serializable interface.
     * @return The byte array representing the serialized object.
     * @throws IOException If the serialization can't be done.
     */
    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            return baos.toByteArray();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Deserializes a byte array in an object.
     * @param bytes The byte array to deserialize.
     * @return The resulting object.
     * @throws IOException If the deserialization can't be done.
     * @throws ClassNotFoundException If deserialized class is not found within the JVM used.
     */
    public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
