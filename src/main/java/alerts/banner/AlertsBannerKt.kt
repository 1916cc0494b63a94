/*
 * Renders an alert as a rounded, tinted banner that can be tapped. Banner clips and paints the
 * background, then hands the alert to AlertCell. AlertCell lays out a leading icon, the text
 * stretched over the remaining width, and an optional trailing icon. AlertIconView picks a painter
 * by icon content type, and the colors passed to Banner reach these views unchanged.
 */
package alerts.banner

import alert.AlertContent
import alert.AlertIcon
import alert.AlertIconContent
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme
import design.bannerInset
import design.iconSize
import design.iconSpacing
import image.rememberImagePainter

/**
 * Banner with the [alert] [AlertContent] rendered with the given [textColor] and [iconColor] on
 * a background of [backgroundColor].
 */
@Composable
fun Banner(
    textColor: Color,
    iconColor: Color,
    backgroundColor: Color,
    alert: AlertContent,
    modifier: Modifier = Modifier,
    onClick: ((AlertContent) -> Unit)? = null
) {
    // Clip comes before background so the fill takes the rounded corners. Padding comes last, so
    // the whole tinted area stays the touch target while the content is inset.
    Box(
        modifier
            .clip(RoundedCornerShape(bannerInset()))
            .background(backgroundColor)
            .clickable(enabled = onClick != null) {
                    // The click is disabled when onClick is null, so the safe call only satisfies
                    // the nullable type; the shown alert is passed back.
                    onClick?.invoke(alert)
                }
            .padding(bannerInset()),
        contentAlignment = Alignment.TopStart
    ) {
        AlertCell(alert, textColor, iconColor)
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
            alert.leadingIcon(), iconColor, Modifier
                .padding(end = iconSpacing())
                .size(iconSize())
        )
        Text(
            alert.text(),
            Modifier
                .weight(1f)
                .run {
                    // End spacing is added only when a trailing icon follows, so text in an alert
                    // without one reaches the row's end.
                    if (alert.trailingIcon() != null) padding(end = iconSpacing()) else padding(end = 0.dp)
                },
            textColor,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.alertText,
        )
        // Without a trailing icon the row holds only the leading icon and the text.
        alert.trailingIcon()?.let {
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
    // For a content type other than Drawable or Vector nothing is emitted, and the icon's spacing
    // and size modifier are dropped with it.
    when (val type = icon.type()) {
        is AlertIconContent.Drawable -> Icon(
            rememberImagePainter(type.source()),
            icon.contentDescription(),
            modifier,
            color,
        )

        is AlertIconContent.Vector -> Icon(
            painterResource(type.resId()),
            icon.contentDescription(),
            modifier,
            color,
        )

        else -> {}
    }
}
