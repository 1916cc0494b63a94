/*
 * Wraps the swipes list from a JSON response. The list defaults to empty, and equality is the
 * list's own, so two wrappers match when their swipes are equal pairwise and in the same order.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwipeWrapper(
    @Expose
    @SerializedName("swipes")
    var swipes: List<Swipe> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwipeWrapper) return false
        if (this.swipes != other.swipes) return false
        return true
    }

    override fun hashCode(): Int {
        return swipes.hashCode()
    }

    override fun toString(): String {
        return "SwipeWrapper(swipes=$swipes)"
    }
}
