/*
 * One-shot capture listener: on a capture event it detaches itself from the session and then runs
 * the stored callback.
 */
package com.belritra.datacapture.core;

import callback.Callback;
import capture.CaptureResult2;
import capture.CaptureSession;

public final class CaptureCompleteListener implements CaptureResult2.CaptureListener {
    final CaptureSession session;
    final Callback callback;

    @Override
    public final void onCapture(CaptureResult2 result, boolean success, float first, float second) {
        // Removing first means this listener is not called for later captures; the result, success
        // flag and both floats are ignored.
        this.session.removeListener(this);
        this.callback.invoke();
    }

    CaptureCompleteListener(CaptureSession session, Callback callback) {
        this.session = session;
        this.callback = callback;
    }
}
