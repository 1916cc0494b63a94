// Stands for: the barcode-capture native engine's camera proxy (JNI, not available): the engine's
// side of a camera, told its torch state and given settings to apply. The stand-in keeps the torch
// state and the last settings, and reports each application as done.
package framesource;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise;
import com.belritra.datacapture.core.source.TorchState;

public class NativeCameraProxy implements CameraProxy {
    private volatile TorchState torchState;
    private volatile NativeCameraSettings settings;

    public void torchState(TorchState state) {
        torchState = state;
    }

    @Override
    public NativeWrappedFuture applySettings(CameraSource settings) {
        this.settings = settings.nativeSettings();
        NativeWrappedPromise promise = new NativeWrappedPromise();
        promise.setValue(true);
        return promise.getFuture();
    }
}
