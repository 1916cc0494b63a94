// Stands for: the barcode-capture native engine's swipe-to-zoom gesture (JNI, not available). The
// stand-in keeps its listeners and tells them when a swipe handed to onSwipe starts and ends.
package com.belritra.datacapture.core.internal.module.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeSwipeToZoom extends NativeZoomGesture {
    private final CopyOnWriteArrayList<NativeZoomGestureListener> listeners = new CopyOnWriteArrayList<>();

    private NativeSwipeToZoom() {
    }

    public static NativeSwipeToZoom create() {
        return new NativeSwipeToZoom();
    }

    public NativeZoomGesture asZoomGesture() {
        return this;
    }

    public void addListener(NativeZoomGestureListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void onSwipe() {
        for (NativeZoomGestureListener listener : listeners) {
            listener.onZoomGestureStarted(this);
        }
        for (NativeZoomGestureListener listener : listeners) {
            listener.onZoomGestureEnded(this);
        }
    }
}
