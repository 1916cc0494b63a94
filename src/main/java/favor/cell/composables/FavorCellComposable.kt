package favor.cell.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import app.cell.action.CellActionHandler
import app.content.ContentSlot
import app.content.RowOption
import theme.AppTheme
import theme.cellEndPadding
import theme.cellIconSize
import theme.cellSpacing

/**
 * Holds the test tag for the cell's descendants. The default only applies outside the provider
 * below.
 */
internal val LocalCellTestTag = staticCompositionLocalOf { "FavorCell" }

/**
 * @param favorCell FavorCell model for styling/behaviors.
 * @param modifier Modifier for cell, typically Modifier.fillMaxWidth().
 * @param tag String containing unique tag to be used for testing. "FavorCell" is default.
 * @param actionHandler Handles click actions defined in [FavorCell]. Use with cell composable components.
 */
@Composable
internal fun ComposableFavorCell(
	favorCell: FavorCell,
	modifier: Modifier = Modifier,
	tag: String = "FavorCell",
	actionHandler: CellActionHandler? = null,
) {
	// Local checked state lets a cell click flip the toggle without a new model.
	var isRightContentChecked by remember { mutableStateOf(false) }
	val isToggleChecked = (favorCell.rightOption as? RowOption.Toggle)?.initialCheckedState
	// Keyed on the model value, so a new isChecked from the model overrides any local flip. A
	// non-toggle right option gives null, which resets to false.
	LaunchedEffect(isToggleChecked) {
		isRightContentChecked = isToggleChecked == true
	}
	val clickActionHandler = if (favorCell.isEnabled) { actionHandler } else null //Actions are disabled when the cell is not enabled

	ConstraintLayout(
		modifier = modifier.favorCellMainContentClickable(favorCell, clickActionHandler, isRightContentChecked, { isRightContentChecked = it })
	) {
		CompositionLocalProvider(LocalCellTestTag provides tag) {
			FavorCellContent(favorCell, isRightContentChecked, { isRightContentChecked = it }, clickActionHandler)
		}
	}
}

@Composable
private fun BottomBorder(
	constraintLayoutScope: ConstraintLayoutScope,
	type: FavorCell.BottomBorderType,
	endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
	startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
	modifier: Modifier = Modifier,
) {
	with(constraintLayoutScope) {
		// With NONE no reference is created, so nothing is added to the layout.
		if(type != FavorCell.BottomBorderType.NONE) {
			val borderRef = createRef()
			Box(
				modifier = modifier
					.constrainAs(borderRef) {
						//A margin border stays between the guidelines, any other spans the whole cell
						width = if (type == FavorCell.BottomBorderType.MARGIN) Dimension.fillToConstraints else Dimension.matchParent
						bottom.linkTo(parent.bottom)
						end.linkTo(endGuideline)
						start.linkTo(startGuideline)
					}
					.height(1.dp)
					.background(AppTheme.colors.divider)
			)
		}
	}
}

@Composable
private fun ConstraintLayoutScope.FavorCellContent(
	favorCell: FavorCell,
	isRightContentChecked: Boolean = false,
	onRightContentCheckedChange: ((Boolean) -> Unit)? = null,
	actionHandler: CellActionHandler? = null,
) {
	val (leadingRef, mainRef, trailingRef) = createRefs()
	// Both guidelines are inset by cellSpacing and bound the leading and main content and margin
	// borders.
	val startGuideline = createGuidelineFromStart(cellSpacing)
	val endGuideline = createGuidelineFromEnd(cellSpacing)

	drawLeftContent(
		favorCell.leftOption,
		favorCell.mainContentOptions.titleOptions.color,
		Modifier
			.constrainAs(leadingRef) {
				constrainLeadingContent(
					favorCell.leftOption is ContentSlot.Quantity,
					mainRef,
					startGuideline,
					cellIconSize,
					favorCell.mainContentOptions.titleOptions.icon,
				)
			}
			.padding(end = cellSpacing)
	)
	FavorCellMainContent(
		favorCell.mainContentOptions,
		Modifier.constrainAs(mainRef) {
			width = Dimension.fillToConstraints
			top.linkTo(parent.top, cellSpacing)
			// Main content ends at the trailing content when there is one, else at the end
			// guideline.
			end.linkTo(if (favorCell.rightOption != null) trailingRef.start else endGuideline)
			start.linkTo(if (favorCell.leftOption != null) leadingRef.end else startGuideline)
			bottom.linkTo(parent.bottom, cellSpacing)
		},
		actionHandler
	)
	RightContent(
		favorCell.rightOption,
		Modifier
			.constrainAs(trailingRef) {
				width = Dimension.preferredWrapContent
				top.linkTo(parent.top)
				// Trailing content reaches the parent end, not the guideline. Its own end padding
				// stands in for cellSpacing.
				end.linkTo(parent.end)
				// This start and mainRef's end link to each other. With preferredWrapContent the
				// trailing content wraps, but the constraints can still shrink it.
				start.linkTo(mainRef.end)
				bottom.linkTo(parent.bottom)
			}
			.padding(end = cellEndPadding),
		isRightContentChecked,
		onRightContentCheckedChange,
		actionHandler
	)
	// Called last, after the content, so it draws on top along the bottom edge.
	BottomBorder(this, favorCell.bottomBorder, endGuideline, startGuideline)
}

/**
 * Clickable behavior for the main content.
 *
 * @receiver Modifier to be modified
 * @param favorCell FavorCell model to apply settings
 * @param actionHandler Handles click actions defined in [FavorCell].
 * @param isRightContentChecked Parent managed boolean variable set whenever right side is checked
 * @param onRightContentCheckedChange Callback to control internal or external state for determining right side checked state
 */
private fun Modifier.favorCellMainContentClickable(
	favorCell: FavorCell,
	actionHandler: CellActionHandler?,
	isRightContentChecked: Boolean,
	onRightContentCheckedChange: ((Boolean) -> Unit)?,
): Modifier = when {
	// A cell clickAction wins over a toggle that triggers the cell click. The clickable goes ahead
	// of the caller's modifiers, so their padding sits inside the click area.
	favorCell.clickAction != null -> Modifier.clickable {
		actionHandler?.onAction(favorCell.clickAction, ActionType.FAVOR_CELL)
	}.then(this)
	(favorCell.rightOption as? RowOption.Toggle)?.reactToCellOnClick == true -> this.rightSideToggleClickable(
		favorCell.rightOption as? RowOption.Toggle, actionHandler, isRightContentChecked, onRightContentCheckedChange
	)
	else -> this
}

/**
 * Clickable behavior that forwards a cell click to the right side toggle.
 *
 * @receiver Modifier to be modified
 * @param toggle Right side toggle of the cell
 * @param actionHandler Handles click actions defined in [FavorCell].
 * @param isRightContentChecked Parent managed boolean variable set whenever right side is checked
 * @param onRightContentCheckedChange Callback to control internal or external state for determining right side checked state
 */
private fun Modifier.rightSideToggleClickable(
	toggle: RowOption.Toggle?,
	actionHandler: CellActionHandler?,
	isRightContentChecked: Boolean,
	onRightContentCheckedChange: ((Boolean) -> Unit)?,
): Modifier = toggle?.clickAction?.let { action ->
	Modifier.clickable {
		// When false, the cell click still fires the toggle action but leaves the shown checked
		// state alone.
		if (toggle.toggleOnEvent) {
			onRightContentCheckedChange?.invoke(!isRightContentChecked)
		}
		// Reports the state after this click: the negation of the value captured at composition,
		// even when togglesOnCellClick is false and the local state is not flipped.
		actionHandler?.onAction(action.copy(actionData = !isRightContentChecked), ActionType.RIGHT_TOGGLE)
	}.then(this)
} ?: this

// Quantity content is aligned to the top of the main content, anything else is centered vertically in the cell.
private fun ConstrainScope.constrainLeadingContent(
	isQuantity: Boolean,
	mainContent: ConstrainedLayoutReference,
	startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
	contentHeight: Dp,
	titleIcon: Int?,
) {
	width = Dimension.wrapContent
	// Only quantity content beside a title icon gets a fixed height of cellIconSize, so it lines
	// up with the icon row.
	if (isQuantity && titleIcon != null) {
		height = Dimension.value(contentHeight)
	}
	// Quantity follows the main content's top instead of being centred between the cell's top and
	// bottom.
	if (isQuantity) {
		top.linkTo(mainContent.top)
	} else {
		top.linkTo(parent.top, cellSpacing)
		bottom.linkTo(parent.bottom, cellSpacing)
	}
	end.linkTo(mainContent.start)
	start.linkTo(startGuideline)
}
