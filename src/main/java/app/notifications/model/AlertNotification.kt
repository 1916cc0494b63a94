/*
 * Alert notification content that adds to the base uuid, title and message a notification type, an
 * optional warning, primary and secondary intents, a resource ID and an insistent flag. Its
 * metadata map is stored privately and has no accessor.
 */
package app.notifications.model

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.notifications.NotificationIntent
import com.nortavo.neighborfavor.runner.notifications.NotificationType

open class AlertNotification(
    val type: NotificationType,
    val warning: Warning?,
    private val metadata: MutableMap<String, String>?,
    val primaryIntent: NotificationIntent?,
    val secondaryIntents: List<NotificationIntent>?,
    val resourceId: String?,
    val insistent: Boolean,
    uuid: String = "",
    title: String? = null,
    message: String? = null
) : NotificationContent(uuid = uuid, title = title, message = message)
