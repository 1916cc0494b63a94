/*
 * Builds the error text reported for a month number that is rejected.
 */
package com.braze.enums

class InvalidMonthMessage(private val monthValue: Int) : Function0<Any> {
    override fun invoke(): Any {
        return "No month with value " + monthValue + ", value must be in (0,11)"
    }
}
