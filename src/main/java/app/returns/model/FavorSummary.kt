package app.returns.model

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import modal.ModalCondition

/**
 * A warning the server attaches to a favor: its announcement parts (title, description, icon,
 * image, actions, display condition), whether it blocks the runner, an optional banner and the
 * return-reason metadata.
 */
data class FavorSummary(
    val id: String,
    @SerializedName("image_url") val imageUrl: String?,
    val title: String?,
    @SerializedName("description") val descriptionText: String?,
    @SerializedName("announcement_id") val announcementId: String?,
    @SerializedName("blocking") val isBlocking: Boolean,
    @SerializedName("icon_url") val iconUrlText: String?,
    val banner: Banner?,
    @SerializedName("actions") val actionList: List<Actions?>?,
    @SerializedName("settings") val settings: ModalCondition?,
    @SerializedName("meta") val meta: ReturnReasonMetadata?,
) {

    val returnReasonMetadata: ReturnReasonMetadata?
        get() = meta

    /**
     * Set on screen once a one-time reminder has been shown for this instance. Not part of the
     * server data: it starts false on every parse.
     */
    @Transient
    var isShown: Boolean = false
}
