/*
 * Shows a generic lazy list of keyed items, with an optional animated button that jumps back to
 * the top. AutoScrollableList passes each item to the caller's content lambda inside a LazyColumn.
 * When the button is enabled, it also reads the shared LazyListState to decide whether the button
 * is visible. ScrollToTop only draws the button and animates it in and out. A tap calls back into
 * AutoScrollableList, which launches an animated scroll to index 0.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import com.brivodor.delivery.shared.design.systems.components.favor.button.favorButtonWithIcon
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import theme.AppTheme
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import kotlinx.coroutines.launch

/**
 * keyProvider must give each item a key unique within the list, because LazyColumn does not accept
 * duplicate keys.
 */
@Composable
fun <T> AutoScrollableList(
    items: List<T>,
    keyProvider: (T) -> Any,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    isAutoScrollToTopEnabled: Boolean = false,
    scrollToTopVisibilityIndex: Int = 1,
    autoScrollButtonPaddingTop: Dp = 8.dp,
    content: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {
    // The Box lets the button overlay the top of the list instead of taking layout space. The
    // button is declared after the list, so it is drawn above it.
    Box {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.background),
            state = listState,
        ) {
            // Stable keys let Compose keep each item's state and the scroll position when items
            // are inserted, removed or reordered.
            itemsIndexed(
                items = items,
                key = { _, item -> keyProvider(item) },
            ) { index, item ->
                content(index, item)
            }
        }
        if (isAutoScrollToTopEnabled) {
            // A coroutine scope is needed because animateScrollToItem suspends and the click
            // callback does not.
            val scope = rememberCoroutineScope()
            val showScrollToTop by remember {
                // derivedStateOf makes readers recompose only when the boolean changes, not on
                // every scrolled pixel.
                derivedStateOf {
                    // The comparison is strict. With the default of 1, the button appears once
                    // firstVisibleItemIndex reaches 2, meaning the third item is at the top.
                    listState.firstVisibleItemIndex > scrollToTopVisibilityIndex
                }
            }
            ScrollToTop(
                showScrollToTopButton = showScrollToTop,
                modifier = Modifier
                    .padding(top = autoScrollButtonPaddingTop)
                    .align(Alignment.TopCenter),
            ) {
                scope.launch {
                    listState.animateScrollToItem(index = 0)
                }
            }
        }
    }
}

@Composable
private fun ScrollToTop(
    showScrollToTopButton: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AnimatedVisibility(
        visible = showScrollToTopButton,
        enter = fadeIn().plus(
            slideInVertically(
                initialOffsetY = { height -> -(height * 2) }
            )
        ),
        exit = fadeOut().plus(
            slideOutVertically(
                targetOffsetY = { height -> -(height * 2) }
            )
        )
    ) {
        // fillMaxWidth, together with the button's TopCenter alignment, centers the button
        // horizontally across the list.
        Box(
            modifier = modifier.fillMaxWidth(),
        ) {
            val icon = ButtonIcon(
                painter = painterResource(id = R.drawable.ic_arrow_up),
                placement = ButtonIcon.Placement.LeftCenter,
            )
            favorButtonWithIcon(
                text = stringResource(id = R.string.label_scroll_to_top),
                icon = icon,
                textStyle = AppTheme.typography.button.merge(TextStyle(color = AppTheme.colors.background)),
                iconTint = AppTheme.colors.primary,
                onClick = onClick,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
                iconSpacing = 8.dp,
                colors = AppButtonDefaults.buttonColors(),
                shape = AppButtonDefaults.buttonShape(30.dp),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
            )
        }
    }
}
