// Stand-in for the chat SDK's entry object (com.sendbird.android.SendbirdChat), written from the chat
// layer's callers: `o0()` is the SDK version the layer reports (the connection manager's `sdkVersion`).
package com.sendbird.android

object SendbirdChat {
    private const val VERSION = "4.21.1"

    @JvmStatic
    fun o0(): String = VERSION
}
