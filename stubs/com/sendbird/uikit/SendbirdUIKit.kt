// Stand-in for the chat UIKit's settings object (com.sendbird.uikit.SendbirdUIKit), written from the chat
// screen: `V` sets the JPEG quality (0 to 100) that images are compressed to before they are sent.
package com.sendbird.uikit

object SendbirdUIKit {
    @Volatile
    var compressQuality: Int = 70
        private set

    @JvmStatic
    fun V(quality: Int) {
        compressQuality = quality.coerceIn(0, 100)
    }
}
