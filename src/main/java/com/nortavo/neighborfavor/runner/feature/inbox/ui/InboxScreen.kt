/*
 * Shows the inbox screen from a view model's state flow. InboxScreen collects the state and passes
 * it, with the callbacks, to InboxScreenContent. InboxScreenContent draws a top bar and then a
 * body chosen by the state's subtype. The loading, success and error bodies each go through
 * RalviDor with a matching LoaderState. A success shows either an empty placeholder or the channel
 * list, and an error offers a retry.
 */
package com.nortavo.neighborfavor.runner.feature.inbox.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ralvidor.RalviDor
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import loader.LoaderErrorState
import loader.LoaderState
import theme.TuxedoTheme

@Composable
fun InboxScreen(
    inboxViewModel: InboxViewModel,
    onCloseClicked: () -> Unit,
    onChannelClicked: (Favor, Contact) -> Unit
) {
    // collectAsState recomposes this function whenever the view model emits a new InboxViewState,
    // so the content below always gets the latest value.
    val inboxViewState by inboxViewModel.inboxViewState.collectAsState()

    InboxScreenContent(
        viewState = inboxViewState,
        onCloseClicked = onCloseClicked,
        onChannelClicked = { favor, contact -> onChannelClicked(favor, contact) },
        onTryAgainClicked = { inboxViewModel.populateInboxChannelList(showLoading = true) }
    )
}

@Composable
fun InboxScreenContent(
    modifier: Modifier = Modifier,
    viewState: InboxViewState,
    onCloseClicked: () -> Unit,
    onChannelClicked: (Favor, Contact) -> Unit,
    onTryAgainClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(TuxedoTheme.colors.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar is drawn for every state, above the body for that state, and it receives
            // the whole view state.
            InboxTopBar(
                viewState = viewState,
                onCloseClicked = onCloseClicked
            )
            // Smart casts let each branch read its own subtype's fields, such as channelList in
            // Success.
            when(viewState) {
                is InboxViewState.Loading -> {
                    RalviDor(LoaderState.Loading)
                }
                is InboxViewState.Success -> {
                    RalviDor(
                        LoaderState.Success,
                        content = {
                            val inboxList = viewState.channelList
                            if (inboxList.isEmpty()) {
                                EmptyInbox()
                            } else {
                                Inbox(
                                    channelList = inboxList,
                                    onChannelClicked = { favor, contact -> onChannelClicked(favor, contact) }
                                )
                            }
                        }
                    )
                }
                is InboxViewState.Error -> {
                    RalviDor(
                        LoaderState.Error(
                            LoaderErrorState(
                                title = app.text.resource(com.nortavo.neighborfavor.runner.R.string.something_went_wrong),
                                actionText = app.text.resource(com.nortavo.neighborfavor.runner.R.string.loader_try_again)
                            )
                        ),
                        onRetry = onTryAgainClicked
                    )
                }
                else -> {}
            }
        }
    }
}
