/*
 * Holds one message template. Gson maps three fields to snake-case keys, and the class is
 * Serializable so a whole template can be passed as one object.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents the metadata for a message template.
 */
data class MessageTemplate(
        var id: String? = null,
        @SerializedName("created_at")
        var createdAt: Long = 0L,
        var nickname: String? = null,
        var message: String? = null,
        @SerializedName("created_by")
        var createdBy: String = "",
        @SerializedName("sync_state")
        var syncState: SyncState = SyncState.NEW) : Serializable {

        /**
         * A template built without arguments starts as NEW.
         */
        enum class SyncState {SYNCED, UPDATED, NEW, DELETED }
}
