// Stand-in for the chat SDK's text-message edit parameters (com.sendbird.android.params.UserMessageUpdateParams),
// written from the chat layer's callers: the new text and mention template.
package com.sendbird.android.params

class UserMessageUpdateParams(var message: String? = null) : BaseMessageUpdateParams() {
    var mentionedMessageTemplate: String? = null
}
