/*
 * Pairs a card's last four digits with a runner number, both nullable and mutable, with value
 * equality over the two.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

class RunnerCard2(var lastFourDigits: String? = null,
                  var runnerNumber: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RunnerCard2) return false
        if (this.lastFourDigits != other.lastFourDigits) return false
        if (this.runnerNumber != other.runnerNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two cards with both fields null hash alike and also compare
        // equal.
        var result = lastFourDigits?.hashCode() ?: 0
        result = result * 31 + (runnerNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RunnerCard(lastFourDigits=$lastFourDigits, runnerNumber=$runnerNumber)"
    }
}
