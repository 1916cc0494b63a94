// Stands for: the barcode-capture native engine's device interface (JNI/djinni, not available): what
// the engine asks the platform about the device, here its battery.
package com.belritra.datacapture.core.internal.module.device;

public abstract class NativeDeviceInterface {
    public abstract NativeBatteryData getBatteryData();
}
