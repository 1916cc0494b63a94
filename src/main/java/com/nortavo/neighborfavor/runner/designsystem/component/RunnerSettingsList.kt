/*
 * Renders a lazy vertical list of text rows from label and selected-flag pairs, reporting the
 * zero-based index of a tapped row to the caller. RunnerSettingsList lays out each entry as a
 * clickable column holding one RunnerSettingsListItem and a divider. It forwards its style,
 * padding, icon and alpha unchanged to every row, so all selected rows show the same icon. The
 * divider under the last row has no start inset, while every other divider is inset.
 */
package com.nortavo.neighborfavor.runner.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.util.Locale
import theme.AppTheme
import theme2.space0
import theme2.space1
import theme2.space15
import theme2.space60

/**
 * Default row padding insets only the left and right sides by space15 and adds no vertical
 * padding.
 */
private val ContentPadding = PaddingValues(start = space15, end = space15)

/**
 * The enabled flag turns clicks on or off for every row at once, since it goes to each row's
 * clickable modifier.
 */
@Composable
fun RunnerSettingsList(
    onClick: (Int) -> Unit,
    items: List<Pair<String, Boolean>>,
    rowPaddingValues: PaddingValues = ContentPadding,
    style: TextStyle = AppTheme.typography.body,
    icon: @Composable (() -> Unit)? = null,
    enabled: Boolean,
    alpha: Float = ContentAlpha.high
) {
    LazyColumn{
        // The index drives both the click callback and the divider inset, so it must stay the
        // item's position in items.
        itemsIndexed(items) { index, (text, selected) ->
            // The last row's divider spans the full width
            val dividerPadding =
                if (index == items.size - 1) space0
                else space15

            // The clickable area covers the whole column, the row and its divider together.
            Column(
                modifier = Modifier
                        .clickable(enabled = enabled, onClick = { onClick(index) })
                        .background(AppTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){

                RunnerSettingsListItem(
                    text = text,
                    style = style,
                    isSelected = selected,
                    rowPaddingValues = rowPaddingValues,
                    icon = icon,
                    alpha = alpha
                )

                // The start inset matches the default space15 row padding. For three items, the
                // dividers at indices 0 and 1 get space15, and the divider at index 2 gets space0.
                Divider(
                    modifier = Modifier
                            .fillMaxWidth()
                            .width(space1)
                            .padding(start = dividerPadding),
                    color = AppTheme.colors.divider
                )
            }
        }

    }
}

/**
 * Draws one row with a fixed height of space60: a label on the left and, only when selected, the
 * icon at the end.
 */
@Composable
fun RunnerSettingsListItem(
    text: String,
    style: TextStyle,
    isSelected: Boolean = false,
    rowPaddingValues: PaddingValues,
    icon: @Composable (() -> Unit)? = null,
    alpha: Float
) {
    // Only the first character is uppercased, so "wifi" becomes "Wifi". Empty text is skipped
    // because text[0] would throw. Locale.ROOT keeps the result the same on every device locale.
    val displayText = if (text.isNotEmpty()) {
        text[0].toString().uppercase(Locale.ROOT) + text.substring(1)
    } else {
        text
    }

    Row(
        modifier = Modifier
            .height(space60)
            .padding(rowPaddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
            // weight(1f) gives the label all the width left over, which pushes the icon box to the
            // row's end.
            Text(
                text = displayText,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.text.copy(alpha = alpha),
                style = style
            )


        if (isSelected) {
            Box(
                modifier = Modifier
                        .wrapContentWidth(Alignment.End)
                        .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ){
                // A null icon leaves an empty box in selected rows.
                icon?.invoke()
            }
        }
    }
}
