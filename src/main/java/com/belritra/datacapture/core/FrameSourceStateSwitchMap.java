/*
 * Gives FrameSourceState.ON case number 1 and STANDBY case number 2, indexed by ordinal. Constants
 * missing at runtime throw NoSuchFieldError, which is swallowed and leaves 0.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.FrameSourceState;

public abstract class FrameSourceStateSwitchMap {

    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState;

    static {
        int[] map = new int[FrameSourceState.values().length];
        try {
            map[FrameSourceState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[FrameSourceState.STANDBY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belritra$datacapture$core$source$FrameSourceState = map;
    }
}
