/*
 * Camera2 capture callback that overrides nothing, so every event keeps the platform's empty
 * default.
 */
package com.belritra.datacapture.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackImpl extends CameraCaptureSession.CaptureCallback {
    CaptureCallbackImpl() {
    }
}
