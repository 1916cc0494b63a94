// Stand-in for the chat UIKit's settings object (com.sendbird.uikit.SendbirdUIKit), written from the chat
// screen and the notification-channel activities: `V` sets the JPEG quality (0 to 100) that images are
// compressed to before they are sent; `D` is the theme mode the screens take when started without one (its
// `resId` the style); `E` is the factory of the UIKit's screens' fragments.
package com.sendbird.uikit

import androidx.annotation.StyleRes
import com.nortavo.neighborfavor.runner.R
import com.sendbird.uikit.fragments.UIKitFragmentFactory

object SendbirdUIKit {
    enum class ThemeMode(@StyleRes val resId: Int) {
        Light(R.style.AppTheme_Sendbird)
    }

    @Volatile
    var compressQuality: Int = 70
        private set

    private val fragmentFactory = UIKitFragmentFactory()

    @JvmStatic
    fun V(quality: Int) {
        compressQuality = quality.coerceIn(0, 100)
    }

    @JvmStatic
    fun D(): ThemeMode = ThemeMode.Light

    @JvmStatic
    fun E(): UIKitFragmentFactory = fragmentFactory
}
