// Stand-in for the chat SDK's invalid-arguments error (com.sendbird.android.exception.SendbirdInvalidArgumentsException), code 800110.
package com.sendbird.android.exception

class SendbirdInvalidArgumentsException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800110)
