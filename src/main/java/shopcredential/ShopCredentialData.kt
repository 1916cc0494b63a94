package shopcredential

import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential

class ShopCredentialData(
    val education: Education,
    val insulation: Insulation,
) {
    class Education(val status: Status, val url: String?) {
        enum class Status { Completed, NotCompleted }
    }

    class Insulation(
        val status: Credential.Property.Status,
        val description: String = "",
        val alert: String? = null,
        val bagRequirement: Int = 0,
    )
}
