/*
 * Receives each forwarded message, already mapped to the Sendbird model.
 */
package app.chat.sync

import com.brivodor.delivery.shared.chat.models.push.Sendbird

interface PushMessageListener {
    fun onPushMessage(sendbird: Sendbird)
}
