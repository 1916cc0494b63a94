/*
 * Renders a shop action as a themed favor button with its icon placed above the label, resolving
 * the string and drawable resources during composition. The caller supplies only the text color,
 * icon, enabled state and click handler, while the background, padding and shape come from app
 * theme defaults.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import app.button.AppButtonDefaults
import app.favor.button.FavorButton as Button
import theme.AppTheme

/**
 * allowActions is passed straight to the button's enabled flag, so callers control whether the
 * action can be used.
 */
@Composable
internal fun ExpressActionButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    textColor: Color,
    @DrawableRes iconRes: Int,
    allowActions: Boolean,
    onClick: () -> Unit,
) {
    Button(
        text = stringResource(textRes),
        icon = ButtonIcon(
            painter = painterResource(iconRes),
            placement = ButtonIcon.Placement.TopCenter,
        ),
        textStyle = AppTheme.typography.buttonLabel.merge(
            TextStyle(
                color = textColor,
            ),
        ),
        backgroundColor = AppTheme.colors.backgroundSecondary,
        onClick = onClick,
        modifier = modifier,
        enabled = allowActions,
        contentPadding = AppButtonDefaults.buttonContentPadding(),
        shape = AppButtonDefaults.buttonShape(16.dp),
    )
}
