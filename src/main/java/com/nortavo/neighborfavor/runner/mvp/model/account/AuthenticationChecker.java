/*
 * Maps a user's runner, deactivation, applicant and phone flags to one AuthenticationResult,
 * checking the rules in a fixed order so the first match wins.
 */
package com.nortavo.neighborfavor.runner.mvp.model.account;

import user.User2;

public class AuthenticationChecker {

    public static AuthenticationResult resolve(User2 user) {

        boolean isVerifiedRunner = user.isVerifiedRunner();
        boolean isDeactivated = !user.isVerifiedRunner() && user.isDeactivated();
        boolean isApplicant = !user.isVerifiedRunner() && user.isApplicant();
        boolean isPhoneVerified = user.isVerifiedPhone();

        // For example, a verified runner whose phone is unverified fails the next three checks,
        // because deactivated and applicant are forced false, and ends at
        // INVALID_PHONE_NOT_VALIDATED.
        if (isVerifiedRunner && isPhoneVerified) {
            return AuthenticationResult.VALID;
        }

        if (isDeactivated && isPhoneVerified) {
            return AuthenticationResult.VALID_DEACTIVATED_RUNNER;
        }

        if (isApplicant) {
            return AuthenticationResult.INVALID_APPLICANT;
        }

        if (!isVerifiedRunner) {
            return AuthenticationResult.INVALID_NOT_RUNNER;
        }

        // isPhoneVerified = FALSE
        return AuthenticationResult.INVALID_PHONE_NOT_VALIDATED;
    }

}
