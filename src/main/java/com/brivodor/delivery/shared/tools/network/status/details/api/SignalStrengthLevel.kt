/*
 * Declares signal strength grades, ordered from strongest down to none.
 */
package com.brivodor.delivery.shared.tools.network.status.details.api

enum class SignalStrengthLevel {
    GREAT,
    GOOD,
    WEAK,
    VERY_WEAK,
    NONE
}
