/*
 * Lists the outcomes of an authentication check, each paired with the string resource of the
 * message for it.
 */
package com.nortavo.neighborfavor.runner.mvp.model.account;

import com.nortavo.neighborfavor.runner.R;

public enum AuthenticationResult {

    VALID() {
        @Override
        public int getMessageStringRes() {
            return 0;
        }
    },
    INVALID_NOT_RUNNER() {
        @Override
        public int getMessageStringRes() {
            return R.string.error_invalid_not_runner_message;
        }
    },
    INVALID_PHONE_NOT_VALIDATED() {
        @Override
        public int getMessageStringRes() {
            return R.string.error_invalid_phone_not_validated_message;
        }
    },
    INVALID_NOT_BETA() {
        @Override
        public int getMessageStringRes() {
            return R.string.error_invalid_not_beta_message;
        }
    },
    INVALID_APPLICANT() {
        @Override
        public int getMessageStringRes() {
            return 0;
        }
    },
    VALID_DEACTIVATED_RUNNER() {
        @Override
        public int getMessageStringRes() {
            return 0;
        }
    };

    /**
     * Zero means there is no message resource. Android never assigns 0 as a resource id, so
     * callers must check for it before looking the string up.
     */
    public abstract int getMessageStringRes();
}
