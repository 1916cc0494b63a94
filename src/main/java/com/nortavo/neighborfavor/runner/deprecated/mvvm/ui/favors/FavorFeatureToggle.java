/*
 * Static switch whose isEnabled has no conditions and always returns true.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

public final class FavorFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
