package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

import java.util.Locale

data class CogsResponse(
    @SerializedName("validation_result") val validationResult: ValidationResult?,
    @SerializedName("validation_result_warning_id") private val validationResultWarningId: ValidationResultWarningId?,
    @SerializedName("order_items_cell_label") val orderItemCellLabel: String,
    @SerializedName("order_items_cell_icon_url") val orderItemCellIconUrl: String,
    var warnings: List<Warning>?
) {
    // Kept out of the constructor so it takes no part in equals, hashCode and toString.
    var hasBeenShownToUser: Boolean = false

    /**
     * Gson matches these by exact constant name, so the JSON must send "OUT" or "IN"; any other
     * value parses to null.
     */
    enum class ValidationResult {
        OUT,
        IN
    }

    enum class ValidationResultWarningId {
        @SerializedName(value = "cogs-outside-of-variance")
        COGS_OUTSIDE_OF_VARIANCE,
        @SerializedName(value = "cogs-outside-of-variance-alert")
        COGS_OUTSIDE_OF_VARIANCE_ALERT,
        @SerializedName(value = "cogs-inside-of-variance")
        COGS_INSIDE_OF_VARIANCE,
        @SerializedName(value = "cogs-customer-disclaimer")
        COGS_CUSTOMER_DISCLAIMER,
        @SerializedName(value = "cogs-leave-without-edit")
        COGS_LEAVE_WITHOUT_EDIT;

        // Matches when the warning id equals the constant name in lower case with dashes.
        fun isMatch(warnings: Warning): Boolean {
            return warnings.id == this.name.lowercase(Locale.ROOT).replace("_", "-")
        }
    }
}
