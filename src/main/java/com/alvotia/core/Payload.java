package com.alvotia.core;

/**
 * A detected activity: its type code (as {@link ActivityState#typeCode(String)} gives) and the
 * confidence of the detection, from 0 to 100.
 */
public class Payload {

    private final int type;
    private final int confidence;

    public Payload(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Payload other = (Payload) o;
        return type == other.type && confidence == other.confidence;
    }

    @Override
    public int hashCode() {
        return 31 * type + confidence;
    }
}
