/*
 * Defines a single shared, enabled device quirk matching an alternation of exact model
 * identifiers. Its profile copies the inherited default profile with the arguments given to
 * CameraSettings.copy.
 */
package com.belritra.datacapture.core;

public final class SonyDeviceMatcher extends DeviceQuirk {

    /**
     * Must come before profile: static fields initialize in textual order, and profile's
     * initializer dereferences INSTANCE, which would otherwise still be null.
     */
    public static final SonyDeviceMatcher INSTANCE =
        new SonyDeviceMatcher();

    private SonyDeviceMatcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final CameraSettings getProfile() {
        return profile;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    // Gives the static initializer access to the inherited default profile.
    private CameraSettings superProfile() {
        // Calls the base method, because the overriding getProfile would return profile, which is
        // still null while it is being initialized.
        return super.getProfile();
    }


    private static final String pattern =
        "501so|e6603|e6653|so-01h|sov32|e5803|e5823|so-02h|e6853|so-03h|e6833|e6883|e6633|e6683";

    private static final CameraSettings profile =
        CameraSettings.copy(
            INSTANCE.superProfile(),
            false,
            0.0f,
            false,
            false,
            0,
            121
        );

    /**
     * isEnabled returns this constant, so the quirk always reports itself enabled.
     */
    private static final boolean enabled = true;
}
