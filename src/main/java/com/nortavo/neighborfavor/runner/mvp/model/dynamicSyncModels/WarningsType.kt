/*
 * Maps warning type strings to enum constants. toString returns each constant's wire string, and
 * findByValue turns that string back into the same constant.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

enum class WarningsType(private val str: String){
    CARD_DECLINE("runner-card-decline"),
    CARD_DECLINE_CONTACT_SUPPORT("runner-card-decline-contact-options"),
    FIRST_NUDGE("runner-idle-first-nudge"),
    SECOND_NUDGE("runner-idle-second-nudge"),

    AUTOMATED_ORDER_PLACED("favor-runner-automated-order-placed"),
    AUTOMATED_ORDER_CANCELED("favor-runner-automated-order-cancelled"),

    UNKNOWN("Unknown");

    companion object{
        /**
         * Does an exact, case-sensitive match over all entries, and null or an unmatched string
         * gives UNKNOWN. For example, "runner-idle-first-nudge" gives FIRST_NUDGE.
         */
        fun findByValue(str: String?): WarningsType = entries.find { it.str == str } ?: UNKNOWN
    }

    fun isAutomatedOrder(): Boolean {
        return this == AUTOMATED_ORDER_PLACED || this == AUTOMATED_ORDER_CANCELED
    }

    fun isCardDecline(): Boolean = this == CARD_DECLINE || this == CARD_DECLINE_CONTACT_SUPPORT

    override fun toString(): String {
        return str
    }
}
