// Stand-in for the chat SDK's network error (com.sendbird.android.exception.SendbirdNetworkException), code 800120.
package com.sendbird.android.exception

class SendbirdNetworkException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800120)
