/*
 * Builds a list of wrapped camera descriptions for every index the legacy android.hardware.Camera
 * API reports, pairing each index, as a string, with its CameraInfo. When zero cameras are
 * reported, or a lookup throws, an error event is sent to the diagnostics reporter's sink. Failed
 * indices are skipped, so the list can be shorter than the reported count.
 */
package com.belritra.datacapture.core;

import android.hardware.Camera;

import java.util.ArrayList;

final class CameraEnumerator implements CaptureMarker {

    public static final CameraEnumerator INSTANCE = new CameraEnumerator();

    private CameraEnumerator() {}

    public ArrayList listCameras() {
        int cameras = Camera.getNumberOfCameras();
        ArrayList converted = new ArrayList();
        if (cameras == 0) {
            CameraDiagnostics.ErrorEvent event = new CameraDiagnostics.ErrorEvent(1, 0, "No exception thrown, 0 cameras available", null);
            CameraDiagnostics.ErrorReporter.INSTANCE.getSink().report(event);
        }
        for (int index = 0;index < cameras;++index) {
            try {
                android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(index, cameraInfo);
                String s = String.valueOf(index);
                CameraInfoWrapper wrapper = new CameraInfoWrapper(s, cameraInfo);
                converted.add(wrapper);
                continue;
            } catch (RuntimeException e) {
                e.printStackTrace();
                // The event carries the camera count and the stack trace text, with the failing
                // index in its message.
                CameraDiagnostics.ErrorEvent event = new CameraDiagnostics.ErrorEvent(1, cameras, kotlin.ExceptionsKt.stackTraceToString(e), "Failed on camera index " + index + ';');
                CameraDiagnostics.ErrorReporter.INSTANCE.getSink().report(event);
            }
        }
        return converted;
    }
}
