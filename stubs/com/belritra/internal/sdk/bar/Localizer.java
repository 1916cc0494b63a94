// Stands for: the barcode-capture native engine's localizer interface (JNI/djinni, library "bar",
// not available): the platform gives the text for a key, or the default it is handed.
package com.belritra.internal.sdk.bar;

public abstract class Localizer {
    public abstract String getLocalizedString(String key, String defaultLocalizer);
}
