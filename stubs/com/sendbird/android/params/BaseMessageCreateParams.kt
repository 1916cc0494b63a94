// Stand-in for the chat SDK's message-send parameters (com.sendbird.android.params.BaseMessageCreateParams),
// written from the chat layer's callers: what a message carries besides its body when it is sent, and
// whether a failed websocket send may go through the REST API.
package com.sendbird.android.params

import app.message2.AppleCriticalAlertOptions
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var mentionType: MentionType = MentionType.USERS
    var mentionedUserIds: List<String>? = null
    var mentionedMessageTemplate: String? = null
    var pushNotificationDeliveryOption: PushNotificationDeliveryOption? = null
    var metaArrays: List<MessageMetaArray>? = null
    var parentMessageId: Long = 0L
    var replyToChannel: Boolean = false
    var isPinnedMessage: Boolean = false
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null

    /** Whether a send that fails over the websocket may be retried through the REST API. */
    var useFallbackApi: Boolean = false
}
