// Stand-in for the chat SDK's malformed-data error (com.sendbird.android.exception.SendbirdMalformedDataException).
package com.sendbird.android.exception

class SendbirdMalformedDataException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800130)
