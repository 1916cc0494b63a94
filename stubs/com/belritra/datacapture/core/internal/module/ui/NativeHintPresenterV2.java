// Stands for: the barcode-capture native engine's hint presenter (JNI, not available): refreshed
// by the platform at an interval. The stand-in has no hints to refresh.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeHintPresenterV2 {
    public abstract void update();
}
