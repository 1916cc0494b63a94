/*
 * Base notification content in which Gson maps uuid to the JSON key notification_uuid.
 */
package app.notifications.model

import com.google.gson.annotations.SerializedName

open class NotificationContent(
    @SerializedName("notification_uuid")
    val uuid: String = "",
    val title: String? = null,
    val message: String? = null
)
