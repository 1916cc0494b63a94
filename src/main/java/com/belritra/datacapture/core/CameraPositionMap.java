/*
 * Maps each CameraPosition ordinal to a fixed case number from 1 to 3, for switch statements over
 * that enum.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

public abstract class CameraPositionMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        int[] positions = new int[CameraPosition.values().length];
        try {
            // A constant missing from the enum at run time throws NoSuchFieldError; catching it
            // leaves that slot 0 instead of failing class initialization.
            positions[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[CameraPosition.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = positions;
    }
}
