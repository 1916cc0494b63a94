/*
 * Static tables mapping NativeHintAlignment and NativeHintIcon ordinals to case numbers. START,
 * CENTER and END give 1, 2 and 3, NONE gives 1, and every other constant maps to 0.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment;
import com.belritra.datacapture.core.internal.module.ui.NativeHintIcon;

public abstract class HintSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintAlignment;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintIcon;

    static {
        int[] alignmentMap = new int[NativeHintAlignment.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught, its slot stays 0,
        // and the remaining entries are still filled.
        try {
            alignmentMap[NativeHintAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            alignmentMap[NativeHintAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            alignmentMap[NativeHintAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintAlignment = alignmentMap;
        // The icon table lists only NONE, so any other icon constant reads as 0.
        int[] iconMap = new int[NativeHintIcon.values().length];
        try {
            iconMap[NativeHintIcon.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$ui$NativeHintIcon = iconMap;
    }
}
