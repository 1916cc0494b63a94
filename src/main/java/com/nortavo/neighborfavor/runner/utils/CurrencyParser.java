/*
 * Reads a user-typed dollar string as a double after removing dollar signs and commas, then
 * reformats it with a two-decimal dollar pattern. Input that still fails to parse is logged and
 * treated as 0.0.
 */
package com.nortavo.neighborfavor.runner.utils;

import java.text.DecimalFormat;

public class CurrencyParser {

    private final static DecimalFormat mDollarFormatter =
            new DecimalFormat("$0.00");

    public static String formatCurrency(String input) {
        double value = parseCurrency(input);
        return mDollarFormatter.format(value);
    }

    public static Double parseCurrency(String rawInput) {
        String trimmed = rawInput.replaceAll("\\$", "").replaceAll(",", "");
        double val = 0.0;
        try {
            val = Double.parseDouble(trimmed);
        } catch (Exception e) {
            LogHelper.logException(e, "Could not parse the user input!");
        }
        return val;
    }
}
