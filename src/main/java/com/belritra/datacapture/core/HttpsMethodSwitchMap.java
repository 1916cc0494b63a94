/*
 * Static table mapping NativeHttpsMethod ordinals to case numbers: 1 for GET, 2 for POST, and 0
 * for other constants.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.https.NativeHttpsMethod;

public abstract class HttpsMethodSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$internal$module$https$NativeHttpsMethod;

    static {
        int[] map = new int[NativeHttpsMethod.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its slot stays
        // 0.
        try {
            map[NativeHttpsMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[NativeHttpsMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$belritra$datacapture$core$internal$module$https$NativeHttpsMethod = map;
    }
}
