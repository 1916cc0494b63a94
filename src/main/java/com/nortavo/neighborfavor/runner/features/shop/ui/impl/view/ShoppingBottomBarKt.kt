/*
 * Renders a bottom bar that stacks a chat banner over an optional action button and animates
 * between the two layouts. ShoppingBottomBar decides whether an action exists from the banner
 * state and animates the bar height from that flag. It hands ActionButton a copy of the flag that
 * turns on 65 ms late, and ActionButton drives its padding, scale, alpha and clickability from
 * that copy. The slide in and out is driven separately by the Show state's enabled flag.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.chat.ChatDetails as ChatDetailsAlias
import app.chat.ChatEvent as ChatEventAlias
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.chat.ui.impl.view.ChatBanner
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import kotlinx.coroutines.delay
import app.shopping.scaffold.ActionBannerState as ActionBannerStateAlias
import app.shopping.scaffold.ActionButtonHolder as ActionButtonHolderAlias
import theme.AppTheme
import theme.buttonCornerRadius
import ui.string.compose.asString

/** Apply a scale of 100% when the button is visible. */
private const val SCALE_100 = 1f

/** Apply a scale of 85% when the button is hidden. */
private const val SCALE_85 = 0.85f

@Composable
fun ShoppingBottomBar(
    actionButtonState: ActionBannerStateAlias,
    chatDetails: ChatDetailsAlias,
    onClickListener: (ActionButtonHolderAlias) -> Unit,
    onChatBarClickListener: (ChatEventAlias) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the Show variant counts as an action; any other banner state collapses the bar and
    // hides the button.
    val hasAction = actionButtonState is ActionBannerStateAlias.Show

    // The target is 160 dp with an action and 80 dp without, on a low-bouncy, low-stiffness
    // spring, so the height settles slowly with a slight overshoot.
    val parentContainerHeight by
        animateDpAsState(
            targetValue = if (hasAction) 160.dp else 80.dp,
            animationSpec =
                spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessLow),
            label = "ShoppingBottomBar parent container height",
        )

    Column(
        modifier =
            modifier
                .background(color = colorResource(R.color.foreground_tint_99))
                .height(parentContainerHeight),
    ) {
        ChatBanner(chatDetails, onChatBarClickListener)
        // Starts from the current flag, so a bar first composed with an action shows the button
        // without waiting for the delay.
        var hasActionDelayed by remember { mutableStateOf(hasAction) }
        // Keyed on hasAction, so a change cancels a pending delay. If an action appears and is
        // removed within 65 ms, the effect restarts and hasActionDelayed stays false.
        LaunchedEffect(hasAction) {
            if (hasAction) {
                // Show the action button with a short delay; hiding it is immediate
                delay(65)
            }
            hasActionDelayed = hasAction
        }

        // Null for every non-Show state. The button then gets enabled true and empty text, so it
        // stays composed but is transparent and unclickable because hasActionDelayed is false.
        val showActionButtonState = actionButtonState as? ActionBannerStateAlias.Show
        ActionButton(
            hasActionDelayed,
            showActionButtonState?.enabled ?: true,
            showActionButtonState?.actionText?.asString() ?: "",
            remember(actionButtonState, onClickListener) {
                { onClickListener(ActionButtonHolderAlias.Action(actionButtonState)) }
            },
        )
    }
}

@Composable
private fun ActionButton(
    hasAction: Boolean,
    enabled: Boolean,
    actionText: String,
    onClick: () -> Unit,
) {
    // Every animation here follows the delayed flag. When hidden, the padding is 0 dp, the scale
    // is 85% and the alpha is 0, and all three ease back when the flag turns true.
    val padding by
        animateDpAsState(
            targetValue = if (hasAction) 16.dp else 0.dp,
            label = "ShoppingBottomBar action in-between padding",
        )

    val scale by
        animateFloatAsState(
            targetValue = if (hasAction) SCALE_100 else SCALE_85,
            label = "ShoppingBottomBar action scale",
        )

    val alpha by
        animateFloatAsState(
            targetValue = if (hasAction) 1f else 0f,
            label = "ShoppingBottomBar action alpha",
        )

    // Visibility follows enabled, not hasAction, so a Show state with enabled false slides the
    // divider and button out entirely.
    AnimatedVisibility(
        visible = enabled,
        enter = slideInVertically(initialOffsetY = ActionEnterMapper),
        exit = slideOutVertically(targetOffsetY = ActionExitMapper),
    ) {
        Column(modifier = Modifier) {
            // The divider shares the button's padding, alpha and scale, so both fade and shrink
            // together.
            HorizontalDivider(
                modifier =
                    Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = padding)
                        .alpha(alpha)
                        .scale(scale),
                color = colorResource(R.color.foreground_primary_tint_05),
            )
            // Clickability comes from hasAction, so a button that is faded out or still fading in
            // cannot be pressed.
            Button(
                modifier =
                    Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = padding)
                        .height(48.dp)
                        .fillMaxWidth()
                        .alpha(alpha)
                        .scale(scale),
                onClick = onClick,
                enabled = hasAction,
                shape = RoundedCornerShape(buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
            ) {
                Text(
                    style = AppTheme.typography.labelLarge,
                    modifier = Modifier.testTagAsResourceId("bottom_bar_action_button_text"),
                    color = AppTheme.colors.foreground,
                    text = actionText,
                )
            }
        }
    }
}
