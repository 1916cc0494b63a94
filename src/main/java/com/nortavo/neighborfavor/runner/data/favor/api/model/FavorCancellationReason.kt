/*
 * Describes one cancellation reason with an id, reason text, subtitle and a private comments flag.
 * Equality, hash and text form use all four fields.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

class FavorCancellationReason {
    lateinit var id: String

    lateinit var reason: String

    lateinit var subtitle: String

    /**
     * Defaults to false when it is not set. It still counts in equals and hashCode, so two reasons
     * that differ only by this flag are unequal.
     */
    private var isRequiresComments = false

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FavorCancellationReason -> false
            id != other.id -> false
            reason != other.reason -> false
            subtitle != other.subtitle -> false
            isRequiresComments != other.isRequiresComments -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Folds the fields in the order that equals checks them, multiplying by 31 at each step.
        var result = id.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isRequiresComments.hashCode()
        return result
    }

    override fun toString(): String {
        return "FavorCancellationReason(id=$id, reason=$reason, subtitle=$subtitle, isRequiresComments=$isRequiresComments)"
    }
}
