/*
 * Entry point that Hilt_UserSettingsFragment casts the component to.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user;

public interface UserSettingsFragmentInjector {
    void injectFragment(
            UserSettingsFragment arg
    );
}
