/*
 * Holds three prebuilt composable lambdas for the chat screen: a padded, outlined divider usable
 * inside animated visibility, and two tinted icons for messaging and calling.
 */
package com.nortavo.neighborfavor.runner.features.chat.ui.impl.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.app.profile.R
import theme.AppTheme
import theme.defaultCornerRadius as cornerRadius

internal object ChatBannerComposables {
    /**
     * Declared as an AnimatedVisibilityScope extension, so it can serve as AnimatedVisibility
     * content; the border is drawn inside the 12dp padding, around the 1dp-high divider.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .padding(12.dp)
                .border(2.dp, AppTheme.colors.outline, CircleShape)
                .height(1.dp),
            color = AppTheme.colors.divider
        )
    }

    /**
     * Chat bubble icon, tinted with the theme's primary color and labelled for accessibility by
     * the message_bubble string.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chat_blue),
            contentDescription = stringResource(R.string.message_bubble),
            tint = AppTheme.colors.primary
        )
    }

    /**
     * Phone icon clipped to the app's default corner radius, with call_customer as its
     * description.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_phone_blue),
            contentDescription = stringResource(R.string.call_customer),
            modifier = Modifier.clip(RoundedCornerShape(cornerRadius)),
            tint = AppTheme.colors.primary
        )
    }
}
