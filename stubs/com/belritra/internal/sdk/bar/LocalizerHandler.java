// Stands for: the barcode-capture native engine's localizer registry (JNI, library "bar", not
// available): keeps the localizer the platform registers.
package com.belritra.internal.sdk.bar;

public final class LocalizerHandler {
    private static volatile Localizer defaultLocalizer;

    private LocalizerHandler() {
    }

    public static void setDefaultLocalizer(Localizer localizer) {
        defaultLocalizer = localizer;
    }

    public static Localizer getDefaultLocalizer() {
        return defaultLocalizer;
    }
}
