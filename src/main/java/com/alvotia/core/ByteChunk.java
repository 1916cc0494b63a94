package com.alvotia.core;

public class ByteChunk {
    private byte[] data;
    private int offset;
    private boolean owned;

    public ByteChunk() {
    }

    public boolean isOwned() {
        return owned;
    }

    public byte[] getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    public ByteChunk(byte[] data, int offset, boolean owned) {
        this.data = data;
        this.offset = offset;
        this.owned = owned;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public ByteChunk(byte[] data) {
        this(data, data != null ? data.length : 0, false);
    }
}
