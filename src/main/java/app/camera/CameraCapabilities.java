package app.camera;

import android.hardware.Camera;
import android.util.Range;

import com.belritra.datacapture.core.source.CameraSettings;
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;
import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

/**
 * Describes which of the camera's features are supported on the current device.
 */
public interface CameraCapabilities {

    /**
     * The value to be used for the flash-mode that enables the torch of the camera.
     */
    String getFlashMode();

    /**
     * Tells whether smooth zoom is supported.
     */
    boolean isSmoothZoomSupported();

    /**
     * Tells whether zoom is supported.
     */
    boolean isZoomSupported();

    /**
     * Tells whether the torch is supported.
     */
    boolean isTorchSupported();

    /**
     * Tells whether auto-focus is supported.
     */
    boolean isAutoFocusSupported();

    /**
     * Tells whether face detection is supported.
     */
    boolean isFaceDetectionSupported();

    /**
     * Selects an FPS range among the supported ones for the desired FPS.
     */
    Range selectFpsRange(Range[] supportedFpsRanges, float desiredFps);

    /**
     * Selects a preview FPS range among the supported ones for the desired FPS.
     */
    Range selectPreviewFpsRange(Range[] previewSupportedFpsRanges, float desiredFps);

    /**
     * Applies the settings to the parameters of the opened camera.
     */
    void applyParameters(Camera.Parameters params);

    /**
     * Returns the ID of the camera.
     */
    int getCameraId();

    /**
     * Returns the initial camera settings.
     */
    CameraSettings getCameraSettings();

    /**
     * Returns the API used to open the native camera.
     */
    NativeCameraApi getCameraApi();

    /**
     * Returns the focus strategy.
     */
    NativeFocusStrategy getFocusStrategy();

    /**
     * Checks whether the camera supports the required features.
     */
    boolean isSupported(String error);
}
