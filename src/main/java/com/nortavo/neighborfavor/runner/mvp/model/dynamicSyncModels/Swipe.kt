/*
 * Holds one swipe entry from JSON: an id, an integer amount and its display text. The setters are
 * private, so only Gson fills it, and equality and hashing use all three fields.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Swipe {

    @Expose
    @SerializedName("id")
    lateinit var id: String
        private set

    @Expose
    @SerializedName("amount")
    var amount: Int = 0
        private set

    @Expose
    @SerializedName("localized_amount")
    lateinit var localizedAmount: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Swipe) return false

        if (this.id != other.id) return false
        if (this.amount != other.amount) return false
        if (this.localizedAmount != other.localizedAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + localizedAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Swipe(id=$id, amount=$amount, localizedAmount=$localizedAmount)"
    }

}
