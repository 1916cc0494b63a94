package favor.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.design.systems.components.favor.tabs.FavorTab
import theme.AppTheme
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import kotlinx.collections.immutable.ImmutableList
import ui.string.compose.asString

/**
 * Creates a row of tabs that works as a switch, with an animated indicator behind the selected tab.
 *
 * @param tabs Tabs to display in the switch.
 *             Must contain at least 2 tabs.
 * @param modifier Modifier to apply to the switch.
 * @param selectedTabIndex Index of the selected tab, starting from 0.
 *                         The first tab is selected by default.
 * @param onClick Callback that is called when a tab is clicked.
 *                The index of the clicked tab is passed as an argument.
 */
@Composable
fun FavorTabsSwitch(
    tabs: ImmutableList<FavorTab>,
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    onClick: (Int) -> Unit,
) {
    // The check runs before any layout is emitted, so a list with one tab fails at composition
    // rather than drawing a lone indicator.
    if (tabs.size < 2) {
        throw IllegalArgumentException("FavorTabsSwitch must have at least 2 tabs")
    }
    // One shape is shared by the background, the indicator, the row clip and every item clip, so
    // their corners line up; a 29.dp radius is more than half the 48.dp height, which gives
    // pill-shaped ends.
    val switchShape = RoundedCornerShape(29.dp)

    // Box stacks its children in order, so the indicator is drawn first and the tab row with its
    // text sits on top of it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(AppTheme.colors.switchBackground, switchShape)
    ) {
        // Despite its name, this holds the whole row width, and the indicator receives it divided
        // by the tab count; it starts at 0.dp, so the indicator has no width until the first
        // measurement triggers recomposition.
        var tabWidth by remember { mutableStateOf(0.dp) }
        // Density converts the measured pixel width into Dp.
        val density = LocalDensity.current
        // The indicator and the row get the same 4.dp inset, so the measured width excludes the
        // padding and the indicator stays aligned with the tab cells.
        val contentModifier = Modifier.padding(4.dp)

        // Selected Tab Indicator
        FavorTabsSwitchIndicator(
            tabWidth = tabWidth / tabs.size,
            selectedTabIndex = selectedTabIndex,
            shape = switchShape,
            modifier = contentModifier,
        )

        // Tab Items
        Row(
            modifier = contentModifier
                .fillMaxSize()
                .clip(switchShape)
                .onGloballyPositioned { coordinates ->
                    // Total row width, split between the tabs to size the indicator
                    tabWidth = with(density) { coordinates.size.width.toDp() }
                },
        ) {
            // Each item takes weight 1f, so every cell has the same width and matches the
            // indicator slice. Selection is not stored here: onClick only reports the index, and
            // the caller must pass it back as selectedTabIndex.
            tabs.forEachIndexed { index, tab ->
                FavorTabItem(
                    tab = tab,
                    selected = index == selectedTabIndex,
                    shape = switchShape,
                    modifier = Modifier
                        .weight(1f)
                        .testTagAsResourceId("tab_$index"),
                    onClick = { onClick(index) },
                )
            }
        }
    }
}

/**
 * Draws the highlight box behind the selected tab and slides it between positions.
 */
@Composable
private fun FavorTabsSwitchIndicator(
    tabWidth: Dp,
    selectedTabIndex: Int,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    // The target is slice width times index: a 320.dp row with 2 tabs gives 160.dp slices, so
    // index 1 targets 160.dp. Because tabWidth starts at 0, the first measurement also animates
    // the offset from 0.
    val indicatorOffset: Dp by animateDpAsState(
        targetValue = tabWidth * selectedTabIndex,
        animationSpec = tween(),
        label = "tabSelectorPositionOffsetAnimation",
    )

    // Selector Item
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(tabWidth)
            .offset(x = indicatorOffset)
            .background(AppTheme.colors.switchIndicator, shape)
    )
}

/**
 * Draws one clickable, equally weighted cell that holds the tab title.
 */
@Composable
private fun FavorTabItem(
    tab: FavorTab,
    selected: Boolean,
    shape: Shape,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Text color fades between the selected and unselected theme colors whenever selection
    // changes.
    val tabTextColor: Color by animateColorAsState(
        targetValue = if (selected) AppTheme.colors.tabTextSelected else AppTheme.colors.tabTextUnselected,
        animationSpec = tween(),
        label = "TabTextColorAnimation"
    )

    // Clipping comes before clickable, so the press indication stays inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // Titles are kept to one centred line, and longer text ends in an ellipsis.
        Text(
            text = tab.title.asString(),
            modifier = Modifier.testTagAsResourceId("switch_tab_text"),
            color = tabTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.tabLabel,
        )
    }
}
