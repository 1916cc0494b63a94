/*
 * Return reason metadata mapped by Gson: both fields are filled from their JSON keys through field
 * annotations, and outside code can only read the contact trigger.
 */
package app.returns.model

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference

class ReturnReasonMetadata {
    /**
     * This field has no getter, so it shows only through equals, hashCode and toString.
     */
    @field:SerializedName("return_reason_id")
    private var returnReasonId: String? = null

    @field:SerializedName("contact_method_trigger")
    var contactTypeTrigger: CustomerContactPreference.ContactType? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnReasonMetadata) return false

        if (returnReasonId != other.returnReasonId) return false
        return contactTypeTrigger == other.contactTypeTrigger
    }

    override fun hashCode(): Int {
        // Combines both fields with the multiplier 31, counting null as 0, so hashing agrees with
        // the two-field equals.
        var result = returnReasonId?.hashCode() ?: 0
        result = 31 * result + (contactTypeTrigger?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MetadataJson(returnReasonId=$returnReasonId, contactTypeTrigger=$contactTypeTrigger)"
}
