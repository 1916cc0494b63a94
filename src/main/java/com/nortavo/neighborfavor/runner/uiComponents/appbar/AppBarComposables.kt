/*
 * Builds reusable Compose slot lambdas in three layers. Leaf lambdas draw a single Icon or Text.
 * Wrapper lambdas put those leaves inside an IconButton or TextButton. Whole-bar lambdas pass the
 * wrappers as actions to AppBar or StackedAppBar, with a hamburger navigation icon and a fixed
 * title. Every click handler here is an empty lambda, so these slots render but trigger nothing,
 * and the object holds no mutable state.
 */
package com.nortavo.neighborfavor.runner.uiComponents.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.text.literal
import theme.AppTheme

/**
 * Shared composable lambdas used as content and action slots of AppBar and StackedAppBar.
 */
object AppBarComposables {

    /**
     * Draws nothing, for wherever a RowScope content slot is required but no content is wanted.
     */
    val emptySlot: @Composable RowScope.() -> Unit = {}

    val emptyLeadingSlot: @Composable RowScope.() -> Unit = {}

    /**
     * The label is uppercased at composition, so "Edit" renders as "EDIT". It takes a RowScope
     * receiver because TextButton's content slot is RowScope-scoped.
     */
    val editButtonSlot: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit".uppercase(),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button
        )
    }

    /**
     * Wraps the uppercased label in a TextButton whose onClick does nothing.
     */
    val editButtonAppBarSlot: @Composable RowScope.() -> Unit = {
        TextButton(onClick = {}, content = editButtonSlot)
    }

    /**
     * Typed as a plain () -> Unit rather than a RowScope lambda, matching the content type
     * IconButton expects.
     */
    val chatIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_chat_blue),
            contentDescription = ""
        )
    }

    /**
     * Despite the name, this wraps the chat icon in an IconButton, not a TextButton.
     */
    val chatIconTextButtonSlot: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}, content = chatIconSlot)
    }

    /**
     * A complete AppBar with a single action button; because the slot is the whole bar, it takes
     * no receiver.
     */
    val longTitleIconSlot: @Composable () -> Unit = {
        AppBar(
            navigationIconRes = AppBarDrawableIds.ic_appbar_hamburger,
            title = literal("Screen Title That Is Long"),
            actions = chatIconTextButtonSlot,
            onNavigationClick = {}
        )
    }

    val chatIconWithTitle: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_chat_blue),
            contentDescription = ""
        )
    }

    val exclamationIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_exclamation_circle_blue),
            contentDescription = ""
        )
    }

    /**
     * Emits two IconButtons into the caller's RowScope in declaration order, chat first and then
     * exclamation.
     */
    val dualButtonSlot: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = chatIconWithTitle
        )

        IconButton(
            onClick = {},
            content = exclamationIconSlot
        )
    }

    /**
     * Same shape as longTitleIconSlot, but with a longer title and the two-button dualButtonSlot
     * as actions.
     */
    val longTitleHamburgerSlot: @Composable () -> Unit = {
        AppBar(
            navigationIconRes = AppBarDrawableIds.ic_appbar_hamburger,
            title = literal("Screen Title That Is Extremely Long"),
            actions = dualButtonSlot,
            onNavigationClick = {}
        )
    }

    /**
     * No actions argument is passed, so StackedAppBar's default value for that parameter applies.
     */
    val ratingsTitleSlot: @Composable () -> Unit = {
        StackedAppBar(
            navigationIconRes = AppBarDrawableIds.ic_appbar_hamburger,
            title = literal("Ratings"),
            onNavigationClick = {}
        )
    }

    /**
     * Unlike editButtonSlot, this text is not uppercased, so it renders as "Edit".
     */
    val editTextSlot: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit",
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button
        )
    }

    val stackedEditSlot: @Composable RowScope.() -> Unit = {
        TextButton(
            onClick = {},
            content = editTextSlot
        )
    }

    val chatIconButtonSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_chat_blue),
            contentDescription = ""
        )
    }

    /**
     * Despite the name, this supplies a single chat IconButton, which longTitleSlot passes as its
     * actions.
     */
    val stackedTitleSlot: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = chatIconButtonSlot
        )
    }

    val longTitleSlot: @Composable () -> Unit = {
        StackedAppBar(
            navigationIconRes = AppBarDrawableIds.ic_appbar_hamburger,
            title = literal("Screen Title That Is Long"),
            actions = stackedTitleSlot,
            onNavigationClick = {}
        )
    }

    val chatIconTitleSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_chat_blue),
            contentDescription = ""
        )
    }

    val exclamationIconTitleSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppBarDrawableIds.ic_exclamation_circle_blue),
            contentDescription = ""
        )
    }

    /**
     * Stacked counterpart of dualButtonSlot, with the same two icons in the same order.
     */
    val stackedDualSlot: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {},
            content = chatIconTitleSlot
        )

        IconButton(
            onClick = {},
            content = exclamationIconTitleSlot
        )
    }

    /**
     * Pairs the longest title with stackedDualSlot, mirroring longTitleHamburgerSlot for the
     * stacked bar.
     */
    val extremelyLongTitleSlot: @Composable () -> Unit = {
        StackedAppBar(
            navigationIconRes = AppBarDrawableIds.ic_appbar_hamburger,
            title = literal("Screen Title That Is Extremely Long"),
            actions = stackedDualSlot,
            onNavigationClick = {}
        )
    }
}
