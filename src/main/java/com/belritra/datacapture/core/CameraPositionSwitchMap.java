/*
 * Gives each CameraPosition constant a fixed case number from 1 to 3, indexed by ordinal, so a
 * switch over the enum can use these numbers instead of ordinals.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionSwitchMap {

    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        // Each assignment is guarded on its own: a constant missing at runtime throws
        // NoSuchFieldError, is skipped, and leaves its slot at 0.
        int[] map = new int[CameraPosition.values().length];
        try {
            map[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CameraPosition.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = map;
    }
}
