// Stand-in for the chat SDK's connection-closed error (com.sendbird.android.exception.SendbirdConnectionClosedException), code 800200.
package com.sendbird.android.exception

class SendbirdConnectionClosedException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800200)
