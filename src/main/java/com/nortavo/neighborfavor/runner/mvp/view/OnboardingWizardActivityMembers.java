/*
 * Contract for filling in an OnboardingWizardActivity's dependencies with one call.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface OnboardingWizardActivityMembers {
    void inject(OnboardingWizardActivity instance);
}
