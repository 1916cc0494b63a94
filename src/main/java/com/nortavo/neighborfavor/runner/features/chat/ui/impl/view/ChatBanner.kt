package com.nortavo.neighborfavor.runner.features.chat.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.ChatDetails
import app.chat.ChatEvent
import coil.compose.AsyncImage
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import theme.AppTheme
import ui.string.compose.asString

/**
 * The customer chat bar: the customer's picture (or initials), a message field that opens the
 * chat, and a call button when calling is allowed. Taps are reported as [ChatEvent]s.
 */
@Composable
fun ChatBanner(
    chatDetails: ChatDetails,
    onClick: (ChatEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTagAsResourceId("chat_banner"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            val imageUrl = chatDetails.customerImageUrl
            if (imageUrl.isNullOrBlank()) {
                Text(text = chatDetails.customerInitials, color = AppTheme.colors.surface)
            } else {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
            }
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .background(AppTheme.colors.background)
                .clickable { onClick(ChatEvent.Chat) }
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .testTagAsResourceId("chat_banner_message"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = chatDetails.messageHint.asString(),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.onSurface,
            )
            ChatBannerComposables.lambda2()
            // A dot beside the chat icon while the customer has sent something unread.
            if (chatDetails.hasUnreadMessage) {
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.error),
                )
            }
        }
        if (chatDetails.isCallAllowed) {
            IconButton(
                onClick = { onClick(ChatEvent.Call()) },
                modifier = Modifier.testTagAsResourceId("chat_banner_call"),
            ) {
                ChatBannerComposables.lambda3()
            }
        }
    }
}
