/*
 * Callback with one method for capture results and one for timestamps.
 */
package com.belritra.datacapture.core;

public interface FrameListener {

    void onFrame(Camera2CaptureResult result);

    void onTimestamp(long timestamp);
}
