/*
 * Builds the error text reported when a gender value cannot be matched.
 */
package com.braze.enums

class GenderParseErrorMessage(private val genderValue: String) : Function0<Any> {
    override fun invoke(): Any {
        return "No gender with value " + genderValue + '.'
    }
}
