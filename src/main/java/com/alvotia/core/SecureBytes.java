package com.alvotia.core;

import java.util.Arrays;

/**
 * Wraps a byte[] whose contents can be wiped with zeros once no longer needed.
  */
public class SecureBytes {

    private byte[] bytes;

    public SecureBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void wipe() {
        Arrays.fill(this.bytes, (byte)0);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
