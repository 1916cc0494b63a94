package com.belritra.datacapture.core;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;

/**
 * Base of the per-device camera quirks. Each quirk names the device models it covers (by a
 * pattern or a model name) and overrides the flags and settings that differ on those devices;
 * everything it leaves alone keeps the defaults below (off, default camera settings, no focus
 * strategy of its own).
 */
public abstract class DeviceQuirk {

    public String getPattern() {
        return null;
    }

    public String getModel() {
        return null;
    }

    public String getModelName() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isAltEnabled() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isBlocked() {
        return false;
    }

    public boolean isCompatible() {
        return false;
    }

    public boolean isPreferred() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean needsCameraWorkaround() {
        return false;
    }

    public boolean needsFlashWorkaround() {
        return false;
    }

    public boolean needsFocusWorkaround() {
        return false;
    }

    public int getMinVersion() {
        return 0;
    }

    public CameraSettings getSettings() {
        return new CameraSettings();
    }

    public CameraSettings getConfig() {
        return new CameraSettings();
    }

    public CameraSettings getProfile() {
        return new CameraSettings();
    }

    public NativeFocusStrategy getFocusStrategy() {
        return null;
    }
}
