/*
 * Immutable value object holding seven camera tuning fields, with equals, hashCode and toString
 * covering all seven. Variants are built from a base instance through copy, which picks each field
 * from the base or from an argument according to a bit mask. The device quirk classes use copy to
 * derive their fixed settings.
 */
package com.belritra.datacapture.core;

public final class CameraSettings {

    public CameraSettings() {
        // Defaults: torch allowed, continuous and macro disabled, bias 0, custom metering allowed,
        // full crop zoom not broken, sharpness -1.
        this(false, true, true, 0.0f, false, false, -1);
    }

    /**
     * Stores every argument as given, without range checks.
     */
    public CameraSettings(boolean disableTorch, boolean disableContinuous, boolean disableMacro, float minExposureTargetBias, boolean disableCustomMeteringAndFocusArea, boolean hasBrokenFullCropZoom, int defaultSharpnessStrength) {
        this.disableTorch = disableTorch;
        this.disableContinuous = disableContinuous;
        this.disableMacro = disableMacro;
        this.minExposureTargetBias = minExposureTargetBias;
        this.disableCustomMeteringAndFocusArea = disableCustomMeteringAndFocusArea;
        this.hasBrokenFullCropZoom = hasBrokenFullCropZoom;
        this.defaultSharpnessStrength = defaultSharpnessStrength;
    }

    private final boolean disableTorch;
    private final boolean disableContinuous;
    private final boolean disableMacro;
    private final float minExposureTargetBias;
    private final boolean disableCustomMeteringAndFocusArea;
    private final boolean hasBrokenFullCropZoom;
    private final int defaultSharpnessStrength;

    public final int getDefaultSharpnessStrength() {
        return defaultSharpnessStrength;
    }

    public final boolean getDisableContinuous() {
        return disableContinuous;
    }

    public final boolean getDisableCustomMeteringAndFocusArea() {
        return disableCustomMeteringAndFocusArea;
    }

    public final boolean getHasBrokenFullCropZoom() {
        return hasBrokenFullCropZoom;
    }

    public final float getMinExposureTargetBias() {
        return minExposureTargetBias;
    }

    // Each set bit of mask keeps the matching value of settings instead of the given argument.
    public static CameraSettings copy(CameraSettings settings, boolean disableTorch, float minExposureTargetBias, boolean disableCustomMeteringAndFocusArea, boolean hasBrokenFullCropZoom, int defaultSharpnessStrength, int mask) {
        // Bits 1 through 64 follow constructor order. disableContinuous and disableMacro have no
        // parameter, so when bit 2 or bit 4 is clear they become false. Example: mask 109 =
        // 64+32+8+4+1 keeps sharpness, crop zoom, bias, macro and torch from settings. Bit 16 is
        // clear, so disableCustomMeteringAndFocusArea comes from its argument. Bit 2 is clear, so
        // disableContinuous becomes false.
        return new CameraSettings(((mask & 1) != 0 ? settings.disableTorch : disableTorch), ((mask & 2) != 0 ? settings.disableContinuous : false), ((mask & 4) != 0 ? settings.disableMacro : false), ((mask & 8) != 0 ? settings.minExposureTargetBias : minExposureTargetBias), ((mask & 16) != 0 ? settings.disableCustomMeteringAndFocusArea : disableCustomMeteringAndFocusArea), ((mask & 32) != 0 ? settings.hasBrokenFullCropZoom : hasBrokenFullCropZoom), ((mask & 64) != 0 ? settings.defaultSharpnessStrength : defaultSharpnessStrength));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraSettings)) {
            return false;
        } else {
            CameraSettings settings = (CameraSettings)other;
            if (this.disableTorch != settings.disableTorch) {
                return false;
            } else if (this.disableContinuous != settings.disableContinuous) {
                return false;
            } else if (this.disableMacro != settings.disableMacro) {
                return false;
            } else if (Float.compare(this.minExposureTargetBias, settings.minExposureTargetBias) != 0) {
                return false;
            } else if (this.disableCustomMeteringAndFocusArea != settings.disableCustomMeteringAndFocusArea) {
                return false;
            } else if (this.hasBrokenFullCropZoom != settings.hasBrokenFullCropZoom) {
                return false;
            } else {
                return this.defaultSharpnessStrength == settings.defaultSharpnessStrength;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Booleans count as 1 or 0.
        // Every field that equals compares takes part.
        int result = (this.disableTorch ? 1 : 0) * 31;
        result = (result + (this.disableContinuous ? 1 : 0)) * 31;
        result = (result + (this.disableMacro ? 1 : 0)) * 31;
        // Float.hashCode works on the float's bit pattern, consistent with the Float.compare test
        // in equals.
        result = (Float.hashCode(this.minExposureTargetBias) + result) * 31;
        result = (result + (this.disableCustomMeteringAndFocusArea ? 1 : 0)) * 31;
        result = (result + (this.hasBrokenFullCropZoom ? 1 : 0)) * 31;
        return Integer.hashCode(this.defaultSharpnessStrength) + result;
    }

    @Override
    public String toString() {
        return "Settings(disableTorch=" + this.disableTorch + ", disableContinuous=" + this.disableContinuous + ", disableMacro=" + this.disableMacro + ", minExposureTargetBias=" + this.minExposureTargetBias + ", disableCustomMeteringAndFocusArea=" + this.disableCustomMeteringAndFocusArea + ", hasBrokenFullCropZoom=" + this.hasBrokenFullCropZoom + ", defaultSharpnessStrength=" + this.defaultSharpnessStrength + ")";
    }

}
