// Stand-in for the chat UIKit's notification-channel screens (com.sendbird.uikit.fragments
// ChatNotificationChannelFragment and FeedNotificationChannelFragment), written from the activities that show
// them: the fragment finds the channel of its arguments' URL through the chat's channels (the channel view
// model `L_2`; a feed is carried by a group channel of the same URL) and lists the text of each message that
// reaches it, oldest first.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.sendbird.uikit.vm.L_2

abstract class NotificationChannelFragment : Fragment() {
    private val viewModel: L_2 by viewModels {
        viewModelFactory { initializer { L_2(arguments?.getString(KEY_CHANNEL_URL).orEmpty(), null) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        viewModel.messageList.observe(viewLifecycleOwner) { messages ->
            list.removeAllViews()
            messages.forEach { message -> list.addView(TextView(list.context).apply { text = message.message }) }
        }
        viewModel.authenticate {}
        return ScrollView(requireContext()).apply { addView(list) }
    }

    companion object {
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
    }
}

class ChatNotificationChannelFragment : NotificationChannelFragment()

class FeedNotificationChannelFragment : NotificationChannelFragment()
