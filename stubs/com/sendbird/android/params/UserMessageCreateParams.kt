// Stand-in for the chat SDK's text-message parameters (com.sendbird.android.params.UserMessageCreateParams),
// written from the chat layer's callers: the text, the languages to translate it to and an attached poll.
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
    var pollId: Long? = null
}
