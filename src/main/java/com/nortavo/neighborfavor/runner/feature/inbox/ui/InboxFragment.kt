/*
 * Shows the inbox as a Compose screen inside a fragment, sending close taps to navigation and
 * channel taps to a chat activity. The host activity is cast to RunnerView on attach and told to
 * hide the map when the view is created and on each start, then to show it again on stop. The
 * channel list is fetched again on every start. The close callback reads navController, which is
 * only assigned in onViewCreated.
 */
package com.nortavo.neighborfavor.runner.feature.inbox.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.TuxedoTheme

@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {
    private var navigationCallbacks: RunnerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement RunnerView.
        navigationCallbacks = context as RunnerView
    }

    /**
     * Reading this before onViewCreated throws, because it is lateinit.
     */
    private lateinit var navController: NavController

    private val inboxViewModel: InboxViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()

        val view = ComposeView(ctx)

        view.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                TuxedoTheme {
                    // A channel tap whose contact has no sendbird data does nothing, and a missing
                    // phone number is passed as an empty string.
                    InboxScreen(
                        inboxViewModel = inboxViewModel,
                        onCloseClicked = {
                            if (navController.currentDestination?.route == "/inbox") {
                                // When the current destination's route is "/inbox", the navigation
                                // back stack is popped; otherwise the parent fragment manager's
                                // back stack is popped.
                                navController.popBackStack()
                            } else {
                                parentFragmentManager.popBackStack()
                            }
                        },
                        onChannelClicked = { favor, contact ->
                            val sendbird = contact.sendbird ?: return@InboxScreen
                            startActivity(
                                ChatChannelActivity.createInboxIntent(
                                    view.context,
                                    sendbird.userId,
                                    favor.id,
                                    sendbird.sessionToken,
                                    sendbird.channelUrl,
                                    contact.contactName,
                                    contact.phoneNumber.orEmpty(),
                                    true
                                )
                            )
                        }
                    )
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        navigationCallbacks?.setMapVisible(false)
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so a detached fragment keeps no reference to its host; the null-safe calls then
        // do nothing.
        navigationCallbacks = null
    }

    override fun onStart() {
        super.onStart()

        // Refetch every time user navigates to Inbox screen
        inboxViewModel.populateInboxChannelList()
        navigationCallbacks?.setMapVisible(false)
    }

    override fun onStop() {
        super.onStop()

        // Undoes the hiding done in onStart once the inbox leaves the foreground.
        navigationCallbacks?.setMapVisible(true)
    }

    companion object {
        private const val INBOX_SCREEN_ID = "chat_inbox"
    }

    override fun getScreenId2(): String = INBOX_SCREEN_ID
}
