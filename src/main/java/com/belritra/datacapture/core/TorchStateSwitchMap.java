/*
 * Static table mapping TorchState ordinals to case numbers: 1 for OFF, 2 for ON, and 0 otherwise.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.TorchState;

public abstract class TorchStateSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState;

    static {
        int[] map = new int[TorchState.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its slot stays
        // 0.
        try {
            map[TorchState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TorchState.ON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belritra$datacapture$core$source$TorchState = map;
    }
}
