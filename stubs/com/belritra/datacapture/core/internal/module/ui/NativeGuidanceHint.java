// Stands for: the barcode-capture native engine's guidance-hint record (JNI, not available): an
// instruction the engine asks the platform to show over the scanner until it is hidden.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeGuidanceHint {
    public abstract String getText();

    public static NativeGuidanceHint create(String text) {
        return new NativeGuidanceHint() {
            @Override
            public String getText() {
                return text;
            }
        };
    }
}
