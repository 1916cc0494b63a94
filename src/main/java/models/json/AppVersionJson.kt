/*
 * Holds an app version record that Gson fills by reflection from the @SerializedName keys; any
 * field whose key is absent stays null.
 */
package models.json

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

class AppVersionJson {
    var warning: Warning? = null
        private set

    @SerializedName("app_name")
    private var appName: String? = null

    /**
     * With no annotation, Gson matches this to the "version" key.
     */
    var version: String? = null
        private set

    @SerializedName("version_required")
    private var versionRequired: String? = null

    @SerializedName("beta_version")
    private var betaVersion: String? = null

    @SerializedName("beta_version_required")
    private var betaVersionRequired: String? = null

    /**
     * The setter is private, so outside code can read this URL but not assign it.
     */
    @SerializedName("dist_url_production")
    var distUrlProduction: String? = null
        private set

    @SerializedName("dist_url_beta")
    private var distUrlBeta: String? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null
}
