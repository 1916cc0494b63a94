// Stands for: the barcode-capture native engine's toast-hint record (JNI, not available): a short
// message the engine asks the platform to show over the scanner.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeToastHint {
    public abstract String getText();

    public static NativeToastHint create(String text) {
        return new NativeToastHint() {
            @Override
            public String getText() {
                return text;
            }
        };
    }
}
