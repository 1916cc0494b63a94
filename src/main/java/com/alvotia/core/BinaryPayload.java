package com.alvotia.core;

public abstract class BinaryPayload {

    public abstract int size();

    public abstract void writeTo(byte[] buffer, int i);

    public abstract int headerSize();

    public byte[] toBytes() {
        byte[] bytes = new byte[size()];
        writeTo(bytes, 0);
        return bytes;
    }
}
