// Stand-in for the chat SDK's connection-canceled error (com.sendbird.android.exception.SendbirdConnectionCanceledException), code 800102.
package com.sendbird.android.exception

class SendbirdConnectionCanceledException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800102)
