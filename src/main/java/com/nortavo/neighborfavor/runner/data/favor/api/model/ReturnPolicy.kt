/*
 * Gson-populated return rules: a returnability flag plus a reasons list, which stays empty when
 * the key is omitted.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class ReturnPolicy {
    @SerializedName("is_returnable")
    var isReturnable: Boolean = false
        private set
    var reasons: List<Reason> = ArrayList()
        private set
}
