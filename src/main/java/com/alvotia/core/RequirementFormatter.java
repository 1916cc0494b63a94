package com.alvotia.core;

import android.content.Context;

/**
 * The cells of one row of the requirements table: the requirement, whether it is met (the platform's
 * yes/no), and the troubleshooting hint (empty when it is met).
 */
public final class RequirementFormatter {

    private RequirementFormatter() {
    }

    public static String formatRequirement(Requirement requirement, Context context) {
        return requirement.getDescription() != null ? requirement.getDescription() : "";
    }

    public static String formatStatus(Requirement requirement, Context context) {
        return context.getString(requirement.isSatisfied() ? android.R.string.yes : android.R.string.no);
    }

    public static String formatTroubleshooting(Requirement requirement, Context context) {
        if (requirement.isSatisfied() || requirement.getTroubleshooting() == null) {
            return "";
        }
        return requirement.getTroubleshooting();
    }
}
