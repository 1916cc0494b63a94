/*
 * Turns raw scanned barcode strings into a normalized UPC-style code, and for variable-weight GS1
 * strings also extracts an item reference, weight and price. parseDetails is the entry point: it
 * sends variable-weight strings to parseWeightedDetails, 16-character strings starting with "010"
 * to unwrapDataBar14, and everything else to normalizeBarcode. normalizeBarcode checks digits and
 * length, pads short input, then chooses UPC-E expansion, in-store expansion or plain check-digit
 * stripping, and the expansions end in stripLeadingZeros. normalizeBarcode and parseDetails report
 * invalid input by throwing BarcodeParserException rather than returning null. The class holds no
 * state, so its calls need no particular order.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

class BarcodeParser {
    /**
     * Appends trailing zeros until the length is 8, e.g. "123456" becomes "12345600"; longer input
     * is returned unchanged.
     */
    private fun padToEight(barcode: String): String {
        return if (barcode.length < 8) {
            var b = barcode
            while (b.length < 8) {
                b = "${b}0"
            }
            b
        } else {
            barcode
        }
    }

    private fun isNumeric(barcode: String): Boolean = isAllDigits(barcode)

    private fun unwrapDataBar14(dataBar14Barcode: String): String {
        if (!isDataBar14(dataBar14Barcode)) return dataBar14Barcode

        // Dropping two characters leaves 14 that start with "0"; normalizing them removes the last
        // digit and the leading zeros, and throws if any character is not a digit.
        val withNoLeadingPrefix = dataBar14Barcode.drop(2)
        return normalizeBarcode(withNoLeadingPrefix)
    }

    private fun isDataBar14(barcode: String) = barcode.length == 16 && barcode.startsWith("010")
    /**
     * Both the "100" and "0100" prefixes are accepted; parseWeightedDetails uses the first
     * character to decide how many prefix characters to skip.
     */
    private fun isVariableWeight(barcode: String): Boolean =
        barcode.length > 20 && (barcode.startsWith("100") || barcode.startsWith("0100"))

    private fun isAllDigits(barcode: String) = barcode.all { it.isDigit() }
    private fun isEightDigits(barcode: String) = barcode.length == 8
    fun normalizeBarcode(barcode: String): String {
        // Input shorter than four characters or containing any non-digit is rejected before any
        // expansion.
        if (!isNumeric(barcode) || barcode.length < 4) {
            throw BarcodeParserException(barcode)
        }

        // Four- and five-digit codes are returned untouched, with no padding or check-digit
        // removal.
        if (isShortCode(barcode)) {
            return barcode
        }

        // Six- and seven-digit input is padded to eight here and so goes through UPC-E expansion;
        // an eight-digit result whose first digit is not 0 or 1 makes expandUpcE return null,
        // which becomes the exception.
        return padToEight(barcode).let { padded ->
            when {
                isEightDigits(padded) -> expandUpcE(padded)
                isInStoreCode(padded) -> expandShortUpc(padded)
                else -> stripLeadingZeros(padded)
            } ?: throw BarcodeParserException(padded)
        }
    }

    fun expandShortUpc(barcode: String): String? {
        var code = barcode

        // A 13-character code with a leading zero is cut to 12 characters, so the six taken below
        // start after that zero.
        if (code.length == 13 && code.firstOrNull() == '0') {
            code = code.drop(1)
        }

        val checkDigit = code.lastOrNull() ?: return null
        if (code.length < 6) return null

        // Keeps the first six characters, zeroes the next five and reuses the last character, e.g.
        // "212345678905" becomes "212345000005", then "21234500000".
        return stripLeadingZeros("${code.substring(0, 6)}00000$checkDigit")
    }

    fun expandUpcE(barcode: String): String? {
        val c = barcode.toCharArray()

        // The seventh digit selects one of four UPC-E layouts. Example: "01234565" has '6', builds
        // "012345000065", and returns "1234500006".
        return if (c.count() >= 8 && (c[0] == '0' || c[0] == '1')) {
            when (c[6]) {
                '0', '1', '2' -> {
                    // UPC-E Type 0
                    val leading = barcode.substring(0, 3)
                    val trailing = barcode.substring(3, 6)
                    stripLeadingZeros("$leading${c[6]}0000$trailing${c[7]}")
                }

                '3' -> {
                    // UPC-E Type 1
                    val leading = barcode.substring(0, 4)
                    val trailing = barcode.substring(4, 6)
                    stripLeadingZeros("${leading}00000$trailing${c[7]}")
                }

                '4' -> {
                    // UPC-E Type 2
                    val leading = barcode.substring(0, 5)
                    stripLeadingZeros("${leading}00000${c[5]}${c[7]}")
                }

                '5', '6', '7', '8', '9' -> {
                    // UPC-E Type 3
                    val leading = barcode.substring(0, 6)
                    stripLeadingZeros("${leading}0000${c[6]}${c[7]}")
                }

                else -> null
            }
        } else {
            null
        }
    }

    fun parseWeightedDetails(barcode: String): BarcodeDetails? {
        return if (isAllDigits(barcode) && isVariableWeight(barcode)) {
            // Skips the "0100" or "100" prefix; the next 11 characters become the item reference.
            val temp = barcode.drop(if (barcode.firstOrNull() == '0') 4 else 3)
            val itemRef = temp.take(11)
            // Strings shorter than 30 characters carry no weight or price, so only the reference
            // is returned.
            if (barcode.length < 30) return BarcodeDetails(
                barcode = barcode,
                upc = itemRef,
                isGS1Barcode = true
            )
            // Skips 16 characters past the prefix; the next six are read as thousandths, e.g.
            // "001250" gives 1.25, and the last five characters become the price text.
            val withoutPrecede = temp.drop(16)
            val weight = withoutPrecede.take(6).toFloat() / 1000f
            val price = withoutPrecede.takeLast(5)
            BarcodeDetails(
                barcode = barcode,
                upc = itemRef,
                isGS1Barcode = true,
                weight = if (0 < weight) {
                    weight
                } else {
                    null
                },
                price = price
            )
        } else {
            null
        }
    }

    fun parseDetails(barcode: String): BarcodeDetails {
        return when {
            // Variable-weight input containing a non-digit makes parseWeightedDetails return null,
            // which is turned into an exception.
            isVariableWeight(barcode) -> {
                parseWeightedDetails(barcode)
                    ?: throw BarcodeParserException(barcode)
            }

            isDataBar14(barcode) -> {
                BarcodeDetails(
                    barcode = barcode,
                    upc = unwrapDataBar14(barcode),
                    isGS1Barcode = false
                )
            }

            else -> {
                BarcodeDetails(
                    barcode = barcode,
                    upc = normalizeBarcode(barcode),
                    isGS1Barcode = false
                )
            }
        }
    }

    fun isInStoreCode(barcode: String): Boolean {
        // Matches three shapes: 12 digits starting with "2", 13 characters starting with "02", or
        // 11 characters starting with "2" that contain "00000".
        return (isAllDigits(barcode) &&
                barcode.length == 12 &&
                barcode.startsWith("2")) ||
                (barcode.length == 13 &&
                        barcode.startsWith("02")) ||
                (barcode.length == 11 &&
                        barcode.contains("00000") &&
                        barcode.startsWith("2"))
    }

    fun stripLeadingZeros(barcode: String): String {
        // Drops the last digit, then any leading zeros
        var r = barcode.takeIf { it.isNotBlank() }?.dropLast(1) ?: ""
        while (r.startsWith('0') && r.length > 1) {
            r = r.drop(1)
        }
        return r
    }

    companion object {
        /**
         * Checks only the length, not whether the characters are digits.
         */
        fun isShortCode(barcode: String) = barcode.length == 4 || barcode.length == 5

    }
}
