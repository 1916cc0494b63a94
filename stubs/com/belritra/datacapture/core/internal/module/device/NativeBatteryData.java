// Stands for: the barcode-capture native engine's battery record (JNI, not available): the battery
// level in percent that the platform reports to the engine.
package com.belritra.datacapture.core.internal.module.device;

public final class NativeBatteryData {
    private final int level;

    public NativeBatteryData(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
