// Stands for: the barcode-capture native engine's device registry (JNI, library "sdc-core", not
// available): keeps the device interface the platform registers, which the engine asks about the
// device.
package com.belritra.datacapture.core.internal.module.device;

public final class NativeDeviceHolder {
    private static volatile NativeDeviceInterface currentDevice;

    private NativeDeviceHolder() {
    }

    public static void setCurrentDevice(NativeDeviceInterface device) {
        currentDevice = device;
    }

    public static NativeDeviceInterface getCurrentDevice() {
        return currentDevice;
    }
}
