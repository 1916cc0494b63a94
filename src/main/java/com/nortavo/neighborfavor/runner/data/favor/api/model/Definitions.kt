/*
 * Wraps a list of warning summaries as a value whose equality, hash and text form depend only on
 * that list.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import app.returns.model.FavorSummary

class Definitions(val warnings: List<FavorSummary>) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Definitions -> false
            // List equality is element-wise and order-sensitive.
            warnings != other.warnings -> return false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return warnings.hashCode()
    }

    override fun toString(): String {
        return "Definitions(warnings=$warnings)"
    }
}
