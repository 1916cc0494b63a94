/*
 * Defines a single shared device quirk whose pattern lists model identifiers, the first accepting
 * any characters after sm-g920, and whose profile copies the inherited default profile with the
 * arguments given to CameraSettings.copy.
 */
package com.belritra.datacapture.core;

public final class SamsungG920Matcher extends DeviceQuirk {

    /**
     * Must come before profile: static fields initialize in textual order, and profile's
     * initializer dereferences INSTANCE, which would otherwise still be null.
     */
    public static final SamsungG920Matcher INSTANCE =
        new SamsungG920Matcher();

    private SamsungG920Matcher() {
    }

    @Override
    public final String getPattern() {
        return pattern;
    }

    @Override
    public final CameraSettings getProfile() {
        return profile;
    }

    // Gives the static initializer access to the inherited default profile.
    private CameraSettings superProfile() {
        // Calls the base method, because the overriding getProfile would return profile, which is
        // still null while it is being initialized.
        return super.getProfile();
    }


    private static final String pattern =
        "sm-g920.*|scv31|404sc|sm-g890a";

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
}
