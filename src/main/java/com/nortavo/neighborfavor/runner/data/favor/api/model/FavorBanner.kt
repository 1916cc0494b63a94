/*
 * Holds a banner's description, icon URL and title; Gson fills them, and the private setters stop
 * other code changing them.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class FavorBanner {
    var description: String? = null
        private set
    /**
     * Either iconUrl or icon_url is accepted as the JSON key.
     */
    @SerializedName(value = "iconUrl", alternate = ["icon_url"])
    var iconUrl: String? = null
        private set
    var title: String? = null
        private set
}
