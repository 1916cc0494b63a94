// Stand-in for the chat UIKit's fragment factory (com.sendbird.uikit.fragments.UIKitFragmentFactory), written
// from the notification-channel activities: `f` makes the chat notification channel's fragment and `i` the feed
// notification channel's, each with the activity's extras and the channel URL as its arguments.
package com.sendbird.uikit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

open class UIKitFragmentFactory {
    open fun f(channelUrl: String, args: Bundle): Fragment =
        ChatNotificationChannelFragment().apply { arguments = channelArguments(channelUrl, args) }

    open fun i(channelUrl: String, args: Bundle): Fragment =
        FeedNotificationChannelFragment().apply { arguments = channelArguments(channelUrl, args) }

    private fun channelArguments(channelUrl: String, args: Bundle) =
        Bundle(args).apply { putString(NotificationChannelFragment.KEY_CHANNEL_URL, channelUrl) }
}
