/*
 * Shows a raw number of cents as US dollar currency in a Compose text field, while the field's
 * underlying text stays the raw input. filter parses the input, formats it, and builds an
 * OffsetMapping whose two directions each walk the original and formatted strings from their ends.
 * Each digit in the formatted text is paired with one original character, so the cursor follows
 * the digits across the added symbol, separators and point.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class CurrencyVisualTransformation : VisualTransformation {
    /**
     * Scales to 2 places, then divides by 100 with FLOOR rounding, so 1234 becomes 12.34 and
     * 123.456 becomes 1.23; negatives round toward negative infinity.
     */
    private fun formatCurrency(cents: BigDecimal): String {
        // Convert to dollars with 2 decimal places
        val dollars = cents.setScale(2, RoundingMode.FLOOR)
            .divide(BigDecimal(100), RoundingMode.FLOOR)

        val format = NumberFormat.getCurrencyInstance(Locale.US)
        return format.format(dollars)
    }

    private fun createOffsetMapping(
        originalText: AnnotatedString,
        formattedText: AnnotatedString,
    ): OffsetMapping {
        return object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return originalToTransformedOffset(offset, originalText, formattedText)
            }

            override fun transformedToOriginal(offset: Int): Int {
                return transformedToOriginalOffset(offset, originalText, formattedText)
            }
        }
    }

    /**
     * Counts digits from the right. For 1234 shown as $12.34, offset 2 passes 4 and 3, skips the
     * point and returns 3, just after the 2. An offset that never matches returns 1.
     */
    private fun originalToTransformedOffset(
        offset: Int,
        originalText: AnnotatedString,
        formattedText: AnnotatedString,
    ): Int {
        var originalPos = originalText.length
        var formattedPos = formattedText.length

        while (originalPos >= 0 && formattedPos > 0) {
            if (formattedText.text[formattedPos - 1].isDigit()) {
                if (offset == originalPos) {
                    return formattedPos
                }
                originalPos--
            }
            formattedPos--
        }

        return 1
    }

    /**
     * An end offset maps to the original length. Otherwise each formatted digit steps back one
     * original index, so offset 4 in $12.34 gives 2 in 1234, and offsets never reached give 0.
     */
    private fun transformedToOriginalOffset(
        offset: Int,
        originalText: AnnotatedString,
        formattedText: AnnotatedString,
    ): Int {
        var originalPos = originalText.length - 1
        var formattedPos = formattedText.length - 1

        if (offset == formattedText.length) {
            return originalText.length
        }

        while (originalPos >= 0 && formattedPos >= 0) {
            if (formattedPos == offset) {
                return originalPos
            }
            if (formattedText.text[formattedPos].isDigit()) {
                originalPos--
                formattedPos--
            } else {
                formattedPos--
            }
        }

        return 0
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text

        // Parse the number directly as cents
        val number = input.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Input that is empty or not a number counts as zero, so the field shows $0.00.
        val formatted = formatCurrency(number)
        val formattedText = AnnotatedString(formatted)

        // Custom offset mapping that handles cursor position
        val offsetMapping = createOffsetMapping(text, formattedText)

        return TransformedText(
            text = formattedText,
            offsetMapping = offsetMapping,
        )
    }
}
