/*
 * Gives NONE, CHECK and EXCLAMATION_MARK of NativeHintIcon case numbers 1, 2 and 3, indexed by
 * ordinal. A constant missing at runtime throws NoSuchFieldError, which is skipped and leaves that
 * slot at 0.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.ui.NativeHintIcon;

public abstract class NativeHintIconSwitchMap {

    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintIcon;

    static {
        int[] map = new int[NativeHintIcon.values().length];
        try {
            map[NativeHintIcon.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeHintIcon.CHECK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeHintIcon.EXCLAMATION_MARK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintIcon = map;
    }
}
