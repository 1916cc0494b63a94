// Stand-in for the chat SDK's ack-timeout error (com.sendbird.android.exception.SendbirdAckTimeoutException), code 800180.
package com.sendbird.android.exception

class SendbirdAckTimeoutException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800180)
