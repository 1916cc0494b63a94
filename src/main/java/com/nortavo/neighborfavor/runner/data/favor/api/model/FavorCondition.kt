/*
 * Gson-populated condition record: whether it is met, its type string, and privately held identity
 * requirements.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class FavorCondition {
    @SerializedName("is_met")
    var isMet: Boolean = false
        private set
    var type: String? = null
        private set
    private var properties: IdentityRequirements? = null
}
