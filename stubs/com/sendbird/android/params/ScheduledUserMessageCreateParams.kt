// Stand-in for the chat SDK's scheduled text-message parameters
// (com.sendbird.android.params.ScheduledUserMessageCreateParams), written from the chat layer's callers.
package com.sendbird.android.params

class ScheduledUserMessageCreateParams(var message: String = "", var scheduledAt: Long = 0L) : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
}
