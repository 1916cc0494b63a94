/*
 * Answers two small questions for favor handling: whether a favor carries any requirement at all,
 * and what date a text holds in one of three fixed month-day-year or year-month-day layouts,
 * returning null rather than throwing on bad input.
 */
package com.nortavo.neighborfavor.runner.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCondition;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * Utility methods related to rules.
 */
public class FavorUtils {
    public static boolean hasRequirements(Favor favor) {
        // A null favor, a null list and an empty list all count as having no requirements.
        if (favor == null || favor.requirements == null
                || favor.requirements.size() == 0) {
            return false;
        }

        Iterator<FavorCondition> iterator = favor.requirements.iterator();
        if (iterator.hasNext()) {
            // The type check result is not used; any requirement counts
            iterator.next().getType().equals("customer_age_verify");
            return true;
        }

        return false;
    }

    @Nullable
    public static Date parseDate(String dateText, boolean altSupport) {
        final SimpleDateFormat formatter = new SimpleDateFormat("MMddyyyy");
        // Non-lenient parsing makes out-of-range fields fail instead of rolling over.
        formatter.setLenient(false);

        final SimpleDateFormat intFormatter = new SimpleDateFormat("yyyyMMdd");
        intFormatter.setLenient(false);

        final SimpleDateFormat simpleFormatter = new SimpleDateFormat("MM/dd/yyyy");
        simpleFormatter.setLenient(false);

        if (TextUtils.isEmpty(dateText)) {
            return null;
        }

        // With altSupport only the slash layout is tried, and a failure returns null without
        // trying the other two.
        if (altSupport) {
            try {
                return simpleFormatter.parse(dateText);
            } catch (Exception ex) {
                LogHelper.logException(ex, "Failed to parse date, first Second attempt");
            }
            return null;
        }

        try {
            return formatter.parse(dateText);
        } catch (Exception ex) {
            LogHelper.logException(ex, "Failed to parse date, first attempt");

            // For example, "07042020" succeeds above as July 4, 2020, while "20200704" fails there
            // on month 20 and parses here as the same day.
            try {
                return intFormatter.parse(dateText);
            } catch (Exception exFormat) {
                LogHelper.logException(exFormat, "Failed to parse date, first Second attempt");
            }
        }

        return null;
    }
}
