package insulation

import app.resources2.ColorResources
import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.R.string as StringResources
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status

/** Text and colour shown for an insulation credential status. */
object StatusTextMapper {
    fun text(status: Status): UiText = resource(
        when (status) {
            Status.BANNED, Status.NOT_APPROVED -> StringResources.status_insulation_not_approved
            Status.ELIGIBILITY_REVOKED -> StringResources.status_insulation_revoked
            Status.NOT_YET_APPROVED -> StringResources.status_insulation_not_started
            Status.REVIEW_IN_PROCESS -> StringResources.status_insulation_in_review
            Status.APPROVED -> StringResources.status_insulation_approved
            Status.UNKNOWN -> StringResources.status_insulation_unknown
        }
    )

    fun color(status: Status): Int = when (status) {
        Status.APPROVED -> ColorResources.green_primary
        Status.BANNED, Status.NOT_APPROVED, Status.ELIGIBILITY_REVOKED -> ColorResources.red_primary
        Status.NOT_YET_APPROVED, Status.REVIEW_IN_PROCESS, Status.UNKNOWN -> ColorResources.foreground_secondary
    }
}
