/*
 * Gson-mapped return reason: id, display text from reason, and whether requires_comment asks for a
 * comment.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

data class Reason(
    var id: String? = null,
    @SerializedName("reason") var reasonText: String? = null,
    @SerializedName("requires_comment") var requiresComments: Boolean = false
)
