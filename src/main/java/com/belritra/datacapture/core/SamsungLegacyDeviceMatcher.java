/*
 * Defines a single shared, enabled device quirk matching an alternation of exact model
 * identifiers. Its profile copies the inherited default profile with the arguments given to
 * CameraSettings.copy.
 */
package com.belritra.datacapture.core;

public final class SamsungLegacyDeviceMatcher extends DeviceQuirk {

    /**
     * Must come before profile: static fields initialize in textual order, and profile's
     * initializer dereferences INSTANCE, which would otherwise still be null.
     */
    public static final SamsungLegacyDeviceMatcher INSTANCE =
        new SamsungLegacyDeviceMatcher();

    private SamsungLegacyDeviceMatcher() {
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
        "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";

    private static final CameraSettings profile =
        CameraSettings.copy(
            INSTANCE.superProfile(),
            false,
            -1.0f,
            false,
            false,
            0,
            119
        );

    /**
     * isEnabled returns this constant, so the quirk always reports itself enabled.
     */
    private static final boolean enabled = true;
}
