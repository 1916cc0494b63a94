// Stands for: the barcode-capture native engine's platform hint presenter (JNI interface, not
// available): implemented by the platform, called by the engine's hint presenter to show and hide
// hints over the scanner.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativePlatformHintPresenter {
    public abstract void showToast(NativeToastHint toast);

    public abstract void hideToast(NativeToastHint toast);

    public abstract void showGuidance(NativeGuidanceHint guidance);

    public abstract void hideGuidance(NativeGuidanceHint guidance);
}
