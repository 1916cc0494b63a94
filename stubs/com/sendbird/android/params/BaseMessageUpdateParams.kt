// Stand-in for the chat SDK's message-edit parameters (com.sendbird.android.params.BaseMessageUpdateParams),
// written from the chat layer's callers: what an edit may change besides the body.
package com.sendbird.android.params

import com.sendbird.android.message.MentionType

abstract class BaseMessageUpdateParams {
    var data: String? = null
    var customType: String? = null
    var mentionType: MentionType? = null
    var mentionedUserIds: List<String>? = null
}
