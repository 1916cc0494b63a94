/*
 * Treats a favor as passing age verification unless its requirements include a customer-age-verify
 * condition, matched by type without regard to case, that is not met.
 */
package com.nortavo.neighborfavor.runner.utils;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCondition;
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty;

public class AgeVerifyUtils {

    public static boolean isAgeVerificationSatisfied(Favor mSelectedFavor) {
        FavorCondition condition = null;
        for (FavorCondition cond : mSelectedFavor.requirements) {
            if (FavorProperty.CUSTOMER_AGE_VERIFY.toString().equalsIgnoreCase(cond.getType())) {
                condition = cond;
                break;
            }
        }
        // The first matching condition decides the result, and a favor with no such condition
        // counts as satisfied.
        return condition == null || condition.isMet();
    }
}
