/*
 * Static table mapping CameraPosition ordinals to case numbers: 1 for USER_FACING, 2 for
 * WORLD_FACING, and 0 for any other constant.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionSwitchMap2 {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        int[] map = new int[CameraPosition.values().length];
        // If the constant is missing at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            map[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = map;
    }
}
