/*
 * Draws an alert as a rounded, optionally tappable banner with a horizontal gradient behind a
 * leading icon, the alert description and an optional trailing icon. AlertsBanner builds the
 * clipped, padded container and passes the content to AlertCell, which lays out the row and calls
 * AlertIconView for each icon. AlertIconView chooses a painter from the icon's source type.
 */
package alerts.banner

import alert.AlertContent
import alert.AlertIcon
import alert.AlertIconSource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme
import design.bannerInset
import design.iconSize
import design.iconSpacing
import coil.compose.rememberAsyncImagePainter

/**
 * Banner with the [alertContent] [AlertContent] rendered with the given [textColor] and
 * [iconTintColor] on a background running from [backgroundStartColor] to [backgroundEndColor].
 */
@Composable
fun AlertsBanner(
    alertContent: AlertContent,
    modifier: Modifier = Modifier,
    backgroundStartColor: Color,
    backgroundEndColor: Color = backgroundStartColor,
    iconTintColor: Color,
    textColor: Color = AppTheme.colors.textPrimary,
    onClick: ((AlertContent) -> Unit)? = null
) {
    val alert = alertContent
    // Clipping comes before the background so the gradient fills only the rounded shape. Padding
    // comes after clickable, so taps on the inset area still count. With the default end color,
    // both gradient stops match and the fill is solid.
    Box(
        modifier
            .clip(RoundedCornerShape(bannerInset()))
            .background(Brush.horizontalGradient(listOf(backgroundStartColor, backgroundEndColor)))
            .clickable(enabled = onClick != null) {
                    // When onClick is null the clickable is disabled, so this lambda only runs
                    // when a callback exists.
                    onClick?.invoke(alert)
                }
            .padding(bannerInset()),
        contentAlignment = Alignment.TopStart
    ) {
        AlertCell(alert, textColor, iconTintColor)
    }
}

/**
 * Renders a single alert cell inside a row.
 */
@Composable
private fun AlertCell(
    alert: AlertContent,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AlertIconView(
            alert.icon, iconColor, Modifier
                .padding(end = iconSpacing())
                .size(iconSize())
        )
        // The weight gives the text whatever width the icons leave, so a long description wraps
        // instead of pushing the trailing icon out of the row.
        Text(
            alert.alertDescription,
            Modifier
                .weight(1f)
                .run {
                    // The text gets end spacing only when a trailing icon follows it. Without one,
                    // the text runs to the row's edge.
                    if (alert.trailingIcon != null) padding(end = iconSpacing()) else padding(end = 0.dp)
                },
            textColor,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.alertText,
        )
        alert.trailingIcon?.let {
            AlertIconView(
                it, iconColor, Modifier
                    .size(iconSize())
            )
        }
    }
}

@Composable
private fun AlertIconView(
    icon: AlertIcon, color: Color, modifier: Modifier = Modifier
) {
    // Url sources load through Coil's async painter, and Resource sources load a local drawable.
    // Both are tinted with the given color. Any other source type draws nothing.
    when (val type = icon.type) {
        is AlertIconSource.Url -> Icon(
            rememberAsyncImagePainter(type.source),
            icon.contentDescription,
            modifier,
            color,
        )

        is AlertIconSource.Resource -> Icon(
            painterResource(type.resId),
            icon.contentDescription,
            modifier,
            color,
        )

        else -> {}
    }
}
