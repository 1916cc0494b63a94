// Stands for: the barcode-capture native engine's tap-to-focus gesture (JNI, not available). The
// stand-in keeps its listeners and tells them of each tap handed to onTap.
package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.PointWithUnit;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeTapToFocus extends NativeFocusGesture {
    private final boolean showUiIndicator;
    private final CopyOnWriteArrayList<NativeFocusGestureListener> listeners = new CopyOnWriteArrayList<>();

    private NativeTapToFocus(boolean showUiIndicator) {
        this.showUiIndicator = showUiIndicator;
    }

    public static NativeTapToFocus create(boolean showUiIndicator) {
        return new NativeTapToFocus(showUiIndicator);
    }

    public NativeFocusGesture asFocusGesture() {
        return this;
    }

    public boolean getShowUiIndicator() {
        return showUiIndicator;
    }

    public void addListener(NativeFocusGestureListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void onTap(PointWithUnit point) {
        for (NativeFocusGestureListener listener : listeners) {
            listener.onFocusGesture(this, point);
        }
    }
}
