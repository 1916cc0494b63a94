/*
 * Renders the trailing part of a cell from an optional RowOption: nothing for null, a switch for
 * Toggle, and a detail text and/or icon for Icon. Toggle changes go to the caller's callback and
 * to the action handler, with the new state stored in the action's data. Icon clicks go through
 * RightLeadingIconAction, which passes the icon's click action to the handler. The switch's
 * checked state belongs to the caller and is not kept here.
 */
package favor.cell.composables

import app.R
import app.cell.action.CellActionHandler
import app.content.ClickAction
import app.content.ImageContent
import app.content.RowOption
import theme.AppTheme
import app.theme.Spacings
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Returns a copy of this action carrying the toggle state, or a new action when there is none.
private fun ClickAction?.withChecked(isChecked: Boolean): ClickAction {
    // copy keeps every other field of the existing action and replaces only actionData; with a
    // null receiver the other fields take their constructor defaults.
    return if (this != null) {
        copy(actionData = isChecked)
    } else {
        ClickAction(actionData = isChecked)
    }
}

/**
 * Displays right content for a row item specifically when [RightContent] option
 * is [RowOption.Icon]
 */
@Composable
private fun IconContent(
    icon: RowOption.Icon,
    modifier: Modifier = Modifier,
    actionHandler: CellActionHandler? = null
) {
    // Without a leading icon there is no click callback, so a detail text shown alone is never
    // clickable, even when the icon option carries a clickAction.
    val onTrailingIconClick = if (icon.leadingIcon != null) {
        RightLeadingIconAction(actionHandler, icon)
    } else {
        null
    }

    when {
        // A non-empty detail takes precedence and may be shown without an icon. Without detail,
        // nothing renders unless a leading icon is present.
        !icon.detail.isNullOrEmpty() -> RightIconText(
            icon.leadingIcon,
            icon.detail,
            modifier,
            icon.detailColor,
            onTrailingIconClick
        )
        icon.leadingIcon != null -> RightIcon(
            icon.leadingIcon,
            modifier,
            onClick = onTrailingIconClick
        )
    }
}

/**
 * Displays appropriate right content for a row item based on
 * [RowOption] provided.
 */
@Composable
fun RightContent(
    row: RowOption?,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    actionHandler: CellActionHandler? = null,
) {
    when (row) {
        null -> Unit
        is RowOption.Icon -> IconContent(row, modifier, actionHandler)
        is RowOption.Toggle -> {
            // With a current tag of "cell", this yields "cell-RightToggle".
            val tag = "%s-RightToggle".format(LocalCellTestTag.current)
            Switch(
                checked = checked,
                onCheckedChange = {
                    if (row.toggleOnEvent) {
                        // The caller's callback runs only when toggleOnEvent is set, but the
                        // handler is notified on every change. The switch keeps showing the old
                        // state until the caller passes a new checked value.
                        onCheckedChange?.invoke(it)
                    }
                    actionHandler?.onAction(row.clickAction.withChecked(it), ActionType.RIGHT_TOGGLE)
                },
                modifier = modifier.padding(horizontal = Spacings.minimum).testTagAsResourceId(tag),
                enabled = row.isEnabled
            )
        }
    }
}

/**
 * Displays right content icon with given modifier
 */
@Composable
private fun RightIcon(
    imageContent: ImageContent,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: (() -> Unit)? = null
) {
    // The icon's side length comes from the dimension resource that the ImageSize holds.
    val iconSize = dimensionResource(imageContent.imageSize.size)
    // This padding is applied after clickable, so the touch and ripple area stays the full
    // iconSize while the drawn icon shrinks by twice this value.
    val iconPadding = when (imageContent.imageSize) {
        ImageSize.LARGE -> dimensionResource(R.dimen.right_content_spacing)
        ImageSize.MEDIUM -> dimensionResource(R.dimen.right_icon_padding_medium)
        ImageSize.SMALL -> dimensionResource(R.dimen.right_icon_padding_small)
    }

    // Outer horizontal spacing sits outside the clickable area; LARGE icons get none.
    val padding = when (imageContent.imageSize) {
        ImageSize.LARGE -> 0.dp
        ImageSize.MEDIUM -> Spacings.minimum
        ImageSize.SMALL -> Spacings.regular
    }

    Icon(
        content = imageContent,
        modifier = modifier
            .padding(horizontal = padding)
            .size(iconSize, iconSize)
            .then(
                onClick?.let {
                    // The unbounded ripple may spread beyond the icon's bounds, and the remembered
                    // interaction source survives recomposition.
                    Modifier.clickable(
                        indication = ripple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = it,
                    )
                } ?: Modifier
            )
            .padding(iconPadding)
            .graphicsLayer {
                // Rotation in the graphics layer affects only drawing, not layout size or touch
                // bounds.
                rotationZ = imageContent.rotation
            },
        contentScale = contentScale
    )
}

/**
 * Displays right content when [RightContent] option is [RowOption.Icon]
 */
@Composable
private fun RightIconText(
    imageContent: ImageContent?,
    text: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    val spacing = dimensionResource(R.dimen.right_content_spacing)
    val shape = RoundedCornerShape(Spacings.minimum)

    // The whole row becomes the click target only when a callback is given.
    val clickModifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick)

    // Clipping comes before clickable so the ripple follows the rounded corners.
    Row(
        modifier = modifier
            .clip(shape)
            .then(clickModifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The text is capped in width and truncated with an ellipsis on one line. End spacing is
        // added only when no icon follows, because the icon brings its own padding.
        Text(
            text = text,
            modifier = Modifier
                .widthIn(max = dimensionResource(R.dimen.right_text_max_width))
                .padding(start = spacing, end = if (imageContent == null) spacing else 0.dp)
                .padding(vertical = Spacings.minimum),
            color = color ?: AppTheme.colors.textSecondary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        // The nested icon gets no onClick, so a click on it is handled by the row's clickable.
        imageContent?.let {
            RightIcon(imageContent = it)
        }
    }
}
