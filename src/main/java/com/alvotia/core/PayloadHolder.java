/*
 * An Event that carries one ScanConfig; equals and hashCode depend only on the exact class and
 * that payload, and toString keeps Event's version.
 */
package com.alvotia.core;

public class PayloadHolder extends Event {

    private final ScanConfig payload;

    public PayloadHolder(final ScanConfig payload) {
        this.payload = payload;
    }

    public ScanConfig getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PayloadHolder that = (PayloadHolder) o;
        // Two holders with null payloads are equal, and a null payload hashes to 0, which keeps
        // equals and hashCode in agreement.
        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode() {
        return payload != null ? payload.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
