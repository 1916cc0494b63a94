/*
 * Turns money strings and cent counts into US-dollar currency text. Every string path ends in
 * formatDigitsWith, which reads its input as a count of cents. Strings with a decimal point are
 * first rewritten into cent digits by normalizeDecimal. Strings without one are taken as whole
 * dollars. An empty input becomes zero.
 */
package com.nortavo.neighborfavor.runner.utils;

import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    /**
     * "0" has no point, so it goes through formatWholeDollars as "0.00", giving cents 0, so
     * "$0.00" with the US default.
     */
    public static final String ZERO_DOLLAR_FORMATTED = CurrencyFormatter.formatCurrency("0");

    public static String formatCurrency(String rawValue) {
        return formatDecimalString(rawValue, null);
    }

    public static String formatDecimalString(String rawValue, NumberFormat currencyInstance) {
        if (TextUtils.isEmpty(rawValue)) {
            return formatDigitsWith("0.00", currencyInstance);
        }

        // "3.5" becomes cents "350", giving $3.50, while "5" is treated as whole dollars, giving
        // $5.00.
        return rawValue.contains(".")? formatDigitsWith(normalizeDecimal(rawValue), currencyInstance) :
                formatWholeDollars(rawValue, currencyInstance);
    }

    public static String formatCents(long cents) {
        BigDecimal total = new BigDecimal(cents);
        // Scale 2 is kept after dividing, so 1234 cents becomes 12.34 before formatting.
        total = total.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        return NumberFormat.getCurrencyInstance(Locale.US).format(total);
    }

    public static String formatDigits(String totalDigits) {
        return formatDigitsWith(totalDigits, null);
    }

    public static String formatDigitsWith(String totalDigits, NumberFormat numberFormat) {
        // Minus signs, points and symbols are all dropped, so "$1,234" and "-1234" both read as
        // 1234 cents, giving $12.34.
        String input = totalDigits != null ? totalDigits.replaceAll("[^0-9]", "") : null;
        if (TextUtils.isEmpty(input)) input = "0";

        BigDecimal total = new BigDecimal(input);
        total = total.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);

        if (numberFormat == null) {
            numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
        }

        return numberFormat.format(total);
    }

    public static String formatWholeDollars(String dollarAmount, NumberFormat instance) {
        if (TextUtils.isEmpty(dollarAmount)) {
            dollarAmount = "0";
        }
        // Appending ".00" works because formatDigitsWith strips the point, so "5" becomes "500"
        // cents.
        return formatDigitsWith(dollarAmount + ".00", instance);
    }

    private static String normalizeDecimal(String currencyInput) {
        String[] components = currencyInput.trim().toString().split("\\.");
        // Exactly one point is needed; "1.2.3" and "3." fail this check.
        Preconditions.checkArgument(components.length == 2, "Unexpected currency decimal string: " + currencyInput);
        while (components[1].length() < 2) {
            components[1] += "0";
        }
        // The fraction is padded or cut to two digits, so "3.456" gives "345", which is $3.45, not
        // rounded up.
        return components[0] + components[1].substring(0, 2);
    }
}
