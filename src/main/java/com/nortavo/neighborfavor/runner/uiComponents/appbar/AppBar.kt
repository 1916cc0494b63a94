/*
 * Provides two themed top bars for screens: one built on the Material 3 TopAppBar with a
 * single-line title, and a taller stacked layout with the navigation button and actions on one row
 * and the title with an optional subtitle beneath. Both draw the given drawable resource in an
 * IconButton whose click calls onNavigationClick. Both place the caller's actions in a RowScope at
 * the end of the bar. Colors and text styles come from AppTheme.
 */
package com.nortavo.neighborfavor.runner.uiComponents.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.UiText
import theme.AppTheme
import ui.string.compose.asString

/**
 * The opt-in is required because TopAppBar and TopAppBarColors are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    @DrawableRes navigationIconRes: Int,
    modifier: Modifier = Modifier,
    title: UiText? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit,
) {
    // Container and scrolled container share the background color, so the bar shows the same color
    // whether or not content is scrolled beneath it.
    val colors = TopAppBarColors(
        containerColor = AppTheme.colors.background,
        scrolledContainerColor = AppTheme.colors.background,
        navigationIconContentColor = AppTheme.colors.icon,
        titleContentColor = AppTheme.colors.textPrimary,
        actionIconContentColor = AppTheme.colors.icon,
    )

    TopAppBar(
        title = {
            Text(
                text = title?.asString() ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }) {
                // The content description stays the same whichever icon resource is passed in.
                Image(
                    painter = painterResource(navigationIconRes),
                    contentDescription = "Navigation drawer",
                )
            }
        },
        actions = actions,
        colors = colors,
    )
}

@Composable
fun StackedAppBar(
    @DrawableRes navigationIconRes: Int,
    title: UiText,
    modifier: Modifier = Modifier,
    subtitle: UiText? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit,
) {
    // This plain Int is turned into dp for the top, end and bottom padding, while start uses only
    // 4 dp. For example, the result is 16 dp top, end and bottom and 4 dp start, so the navigation
    // button sits closer to the left edge.
    val appBarVerticalPadding = 16

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 4.dp,
                top = appBarVerticalPadding.dp,
                end = appBarVerticalPadding.dp,
                bottom = appBarVerticalPadding.dp
            ),
        color = AppTheme.colors.background
    ) {
        Column(
            modifier = Modifier
        ) {
            // SpaceBetween pushes the navigation button to the start and the actions group to the
            // end of the full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { onNavigationClick() }) {
                    Image(
                        painter = painterResource(navigationIconRes),
                        contentDescription = "Navigation drawer",
                    )
                }
                // Wrapping the actions in a Row gives them their RowScope receiver and lays
                // several actions side by side as one group.
                Row {
                    actions()
                }
            }
            // The 12 dp start padding indents the title block relative to the button row above it.
            Column(
                modifier = Modifier.padding(
                    start = 12.dp
                )
            ) {
                Text(
                    text = title.asString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.headline
                )
                // With no subtitle the second line is left out entirely, so the bar is shorter.
                if (subtitle != null) {
                    Text(
                        text = subtitle.asString(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }

}
