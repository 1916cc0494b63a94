/*
 * Adds one collapsable section to a lazy list: a header item, then, only while the section is
 * expanded, one item per row. The header receives a rotation value that animates between 0 and
 * finalRotation whenever collapsed flips. Rows fade in from transparent, and their placement
 * animates on the same 500 ms tween. Dividers go after the header, after each row, or both,
 * depending on dividerVisibility.
 */
package app.collapsable

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import theme.AppTheme
import com.brivodor.delivery.shared.design.systems.components.collapsable.list.DividerVisibility

/**
 * Shared tween for placement and the row fade, so by default both run on the same 500 ms timeline.
 */
private fun <T> sectionAnimationSpec(durationMillis: Int = 500): TweenSpec<T> = tween(durationMillis)

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.collapsableLazyItem(
    dataItem: CollapsableSection,
    collapsed: Boolean,
    // Custom parameters
    section: @Composable LazyItemScope.(modifier: Modifier, rotation: Float) -> Unit,
    item: @Composable LazyItemScope.(CollapsableRow, modifier: Modifier) -> Unit,

    // Global parameters
    divider: @Composable LazyItemScope.(modifier: Modifier) -> Unit = {},
    dividerVisibility: DividerVisibility = DividerVisibility.ALL,
    finalRotation: Float = 180f,
    isSticky: Boolean = false,
) {
    // A sticky header gets no key, while a non-sticky one is keyed by the section id. That id
    // shares one key space with every row id in the list, so all of them must be distinct.
    if (isSticky) {
        stickyHeader {
            HeaderSection(
                collapsed = collapsed,
                finalRotation = finalRotation,
                header = section,
                dividerVisibility = dividerVisibility,
                divider = divider
            )
        }
    } else {
        item(key = dataItem.id) {
            HeaderSection(
                collapsed = collapsed,
                finalRotation = finalRotation,
                header = section,
                dividerVisibility = dividerVisibility,
                divider = divider
            )
        }
    }

    // Rows are emitted only while the section is expanded. Collapsing drops them at once with no
    // fade-out, because fadeOutSpec is null.
    if (!collapsed) {
        items(
            items = dataItem.items,
            key = { row -> row.id }
        ) { row ->
            val finalAlpha = remember { mutableStateOf(0f) }
            // Keyed on Unit, the fade runs once each time a row enters composition, taking alpha
            // from 0 to 1 over 500 ms. A row that stays composed keeps alpha 1.
            LaunchedEffect(Unit) {
                animate(
                    initialValue = 0f,
                    1f,
                    animationSpec = sectionAnimationSpec()
                ) { currentValue, _ ->
                    finalAlpha.value = currentValue
                }
            }

            item(
                row,
                Modifier
                    .animateItem(fadeInSpec = null, placementSpec = sectionAnimationSpec(), fadeOutSpec = null)
                    .graphicsLayer(alpha = finalAlpha.value)
            )

            // Row dividers are skipped only for SECTIONS, and each one fades along with its row.
            if (dividerVisibility != DividerVisibility.SECTIONS) {
                divider(
                    Modifier
                        .animateItem(fadeInSpec = null, placementSpec = sectionAnimationSpec(), fadeOutSpec = null)
                        .graphicsLayer(alpha = finalAlpha.value)
                )
            }
        }
    }
}

@Suppress("FunName")
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.HeaderSection(
    collapsed: Boolean,
    finalRotation: Float,
    header: @Composable LazyItemScope.(modifier: Modifier, rotation: Float) -> Unit,
    dividerVisibility: DividerVisibility,
    divider: @Composable LazyItemScope.(modifier: Modifier) -> Unit
) {
    // With the default finalRotation, expanding animates from 0 to 180 and collapsing animates
    // back to 0. The header lambda receives the in-between value on every frame.
    val progress = animateFloatAsState(
        targetValue = if (collapsed) 0f else finalRotation,
        label = ""
    )

    header(
        Modifier
            .animateItem(fadeInSpec = null, placementSpec = sectionAnimationSpec(), fadeOutSpec = null)
            .background(AppTheme.colors.background),
        progress.value
    )

    // The header divider is skipped only for ITEMS, so the default ALL shows it.
    if (dividerVisibility != DividerVisibility.ITEMS) {
        divider(
            Modifier
                .animateItem(fadeInSpec = null, placementSpec = sectionAnimationSpec(), fadeOutSpec = null)
        )
    }
}
