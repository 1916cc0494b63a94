// Stand-in for the chat SDK's connection-closed-after-a-DNS-fallback error (com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException), code 800210.
package com.sendbird.android.exception

class SendbirdConnectionClosedAfterDnsException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    SendbirdException(message, cause, 800210)
