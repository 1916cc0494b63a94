// Stand-in for the chat SDK's connection-required error (com.sendbird.android.exception.SendbirdConnectionRequiredException), code 800101.
package com.sendbird.android.exception

class SendbirdConnectionRequiredException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800101)
