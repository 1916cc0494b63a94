/*
 * Compose pieces for an inbox screen that keep no state and draw everything from their parameters:
 * a top bar, an empty-state placeholder, and a lazy list of channels. Each InboxChannel becomes a
 * ChannelListItem, which turns its contact, favor and last message into a FavorCell drawn by
 * ComposableFavorCell. A tap on a row sends that channel's favor and contact up through the
 * onChannelClicked callback given to Inbox, and the close icon in the top bar calls
 * onCloseClicked.
 */
package com.nortavo.neighborfavor.runner.feature.inbox.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.feature.inbox.InboxChannel
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import kotlinx.collections.immutable.ImmutableList
import theme.TuxedoTheme
import favor.cell.composables.ComposableFavorCell
import app.content.BodyOptions
import app.content.DetailOptions
import app.content.ImageContent
import app.content.ContentSlot
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions

/**
 * Stacks the centred title and the close icon in one full-width Box, with the icon aligned to the
 * end edge so it sits beside the title instead of pushing it off centre.
 */
@Composable
fun InboxTopBar(
    modifier: Modifier = Modifier,
    viewState: InboxViewState,
    onCloseClicked: () -> Unit
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(TuxedoTheme.colors.backgroundPrimary)
    ) {
        Text(
            text = stringResource(id = R.string.messages),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 15.dp),
            color = colorResource(id = R.color.textPrimary),
            fontWeight = FontWeight.SemiBold,
            style = TuxedoTheme.typography.h4
        )
        // clickable comes before padding in the chain, so the 12dp padding is part of the tap area
        // around the close icon.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier
                .clickable { onCloseClicked() }
                .align(Alignment.CenterEnd)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(TuxedoTheme.colors.foregroundPrimary)
        )
        // The divider is drawn only for a Success state with at least one channel. Any other
        // state, or a Success state with an empty list, shows the bar with no bottom separator.
        if (viewState is InboxViewState.Success && viewState.channelList.isNotEmpty()) Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter),
            color = TuxedoTheme.colors.backgroundRecessed,
            thickness = 1.dp
        )
    }
}

@Composable
fun EmptyInbox(modifier: Modifier = Modifier) {
    // Fills the space it is given and centres one image-and-text column inside it, both
    // horizontally and vertically.
    Box(
        modifier
            .fillMaxSize()
            .background(TuxedoTheme.colors.backgroundPrimary)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.empty_chat),
                contentDescription = stringResource(R.string.empty_state),
                modifier = Modifier.padding(32.dp)
            )
            Text(
                text = stringResource(R.string.empty_inbox),
                color = colorResource(R.color.textPrimary),
                fontWeight = FontWeight.SemiBold,
                style = TuxedoTheme.typography.h5
            )
        }
    }
}

@Composable
fun Inbox(
    modifier: Modifier = Modifier,
    channelList: ImmutableList<InboxChannel>,
    onChannelClicked: (Favor, Contact) -> Unit
) {
    // The caller's modifier is applied before the fill and background, so its size or padding
    // limits take effect first.
    LazyColumn(
        modifier
            .fillMaxSize()
            .background(TuxedoTheme.colors.backgroundPrimary)
    ) {
        // No key is passed to items, so rows are tracked by their position in channelList. The
        // caller's modifier is not forwarded, so every row uses the default Modifier.
        items(
            items = channelList,
            itemContent = { channel ->
                ChannelListItem(
                    onChannelClicked = { favor, contact -> onChannelClicked(favor, contact) },
                    channel = channel
                )
            }
        )
    }
}

@Composable
fun ChannelListItem(
    modifier: Modifier = Modifier,
    channel: InboxChannel,
    onChannelClicked: (Favor, Contact) -> Unit
) {
    // A non-empty lastMsg changes several parts of the row together: the body and detail text
    // become bold, and the left slot shows a blue dot or a message-bubble icon. The detail text is
    // lastMsg when it is present. With no last message, it is the favor-completed string only when
    // stageId equals COMPLETED's stageNumber as a Float, and otherwise an empty string. For
    // example, a null lastMsg with a stageId matching COMPLETED shows the completed text. The same
    // null lastMsg at any other stage shows nothing.
    ComposableFavorCell(
        favorCell = FavorCell(
            // Contacts without an image fall back to an icon; unread channels get a highlighted dot
            leftOption = channel.contact.image?.let {
                // This branch runs only when contact.image is non-null. That image URL is loaded
                // as a network image, and the dot colour is null when lastMsg is null or empty.
                ContentSlot.RoundImage(
                    roundImage = ImageContent.NetworkImageContent(url = it),
                    notificationDotColor = if (channel.lastMsg.isNullOrEmpty()) null else TuxedoTheme.colors.bluePrimary
                )
            } ?: run {
                ContentSlot.Icon(
                    icon = if (channel.lastMsg.isNullOrEmpty()) {
                        // When there is no image, the icon reflects the last message: the account
                        // icon when lastMsg is null or empty, the message-bubble icon otherwise.
                        R.drawable.ic_account
                    } else R.drawable.ic_msg_bubble
                )
            },
            mainContentOptions = MainContentOptions(
                titleOptions = TitleOptions(
                    title = channel.contact.contactName,
                    color = TuxedoTheme.colors.foregroundPrimary,
                    style = TuxedoTheme.typography.h4
                ),
                bodyOptions = BodyOptions(
                    body = channel.favor.title,
                    color = TuxedoTheme.colors.foregroundPrimary,
                    style = TuxedoTheme.typography.body,
                    fontWeight = if (channel.lastMsg.isNullOrEmpty()) null else FontWeight.Bold
                ),
                detailOptions = DetailOptions(
                    detail = if (channel.lastMsg.isNullOrEmpty())
                        if (channel.favor.stageId == FavorStage.COMPLETED.stageNumber.toFloat()) stringResource(R.string.favor_completed) else ""
                    else channel.lastMsg,
                    color = TuxedoTheme.colors.foregroundPrimary,
                    style = TuxedoTheme.typography.body,
                    fontWeight = if (channel.lastMsg.isNullOrEmpty()) null else FontWeight.Bold
                )
            ),
            rightOption = RowOption.Icon(
                leadingIcon = ImageContent.ResourceImageContent(resId = R.drawable.ic_arrow_left_forward)
            )
        ),
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The whole full-width row is clickable, because clickable follows fillMaxWidth.
                // The tap hands over this row's own favor and contact objects as they are.
                onChannelClicked(channel.favor, channel.contact)
            }
    )
}
