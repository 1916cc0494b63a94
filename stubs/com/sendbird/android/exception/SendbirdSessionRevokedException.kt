// Stand-in for the chat SDK's session-revoked error (com.sendbird.android.exception.SendbirdSessionRevokedException), code 400310.
package com.sendbird.android.exception

class SendbirdSessionRevokedException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 400310)
