package com.alvotia.core;

/**
 * Actions of the bundle events on the layer's bus. Each value is a hidden name and stays opaque.
 */
public enum EventAction {
    LOCATION(new byte[]{(byte) 0x7e, (byte) 1});

    private final String value;

    EventAction(byte[] hidden) {
        this.value = StringDecoder.decode(hidden);
    }

    public String getValue() {
        return value;
    }
}
