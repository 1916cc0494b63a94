/*
 * Formats bare ten-digit strings in the (XXX) XXX-XXXX pattern and returns every other input
 * unchanged.
 */
package com.nortavo.neighborfavor.runner.utils

class PhoneNumberFormatter {

    fun formatPhoneNumber(number: String): String {
        val isANumber = Regex("^[0-9]+$").matches(number)
        // e.g. "5551234567" becomes "(555) 123-4567"; "555-123-4567", nine digits or an empty
        // string pass through as given.
        val formattedNumber = if(number.length == 10 && isANumber) {
            val areaCode = number.substring(0,3)
            val startWith = number.substring(3,6)
            val endWith = number.substring(6,10)
            "($areaCode) $startWith-$endWith"
        } else {
            number
        }
        return formattedNumber
    }
}
