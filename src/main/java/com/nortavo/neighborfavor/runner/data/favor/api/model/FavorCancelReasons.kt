/*
 * Holds a favor's cancellation options as read by Gson from snake_case keys. Missing keys leave
 * the defaults, such as an empty reasons list.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class FavorCancelReasons {
    @SerializedName("action_button_title")
    private var actionButtonTitle: String? = null
    @SerializedName("can_cancel")
    var isCanCancel = false
        private set
    @SerializedName("comments_field_prompt")
    private var commentsFieldPrompt: String? = null
    @SerializedName("icon_url")
    var iconUrl: String? = null
        private set
    var reasons: List<FavorCancellationReason> = listOf()
        private set
    var title: String? = null
        private set
}
