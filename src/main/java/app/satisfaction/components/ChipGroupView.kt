/*
 * Lays out every chip in state.feedbackChips in a wrapping row with 8 dp gaps and colors each one
 * by its selection flag. A toggle does not change state here. It builds a full replacement list
 * and passes it to onChipSelected, so the caller must feed that list back in through state before
 * the change appears.
 */
package app.satisfaction.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import feedback.ChipColors
import feedback.FeedbackChipData
import feedback.MivaTraState
import theme.AppTheme

@Composable
fun ChipGroupView(
    state: MivaTraState,
    onChipSelected: (List<FeedbackChipData>) -> Unit,
) = FlowRow(
    mainAxisSpacing = 8.dp,
    crossAxisSpacing = 8.dp,
) {
    state.feedbackChips.forEach { chip ->
        val colors =
            if (chip.isSelected) {
                ChipColors(
                    textColor = AppTheme.colors.primary,
                    borderColor = AppTheme.colors.primary,
                    backGroundColor = AppTheme.colors.surface,
                )
            } else {
                ChipColors(
                    textColor = AppTheme.colors.secondary,
                    borderColor = AppTheme.colors.surface,
                    backGroundColor = AppTheme.colors.foreground,
                )
            }

        FeedbackChip(
            data = chip,
            colors = colors,
            onSelectionChanged = { isSelected ->
                val updatedChips =
                    state.feedbackChips.map {
                        // Chips are matched by id, so every chip sharing the toggled id gets the
                        // new flag. All other chips pass through as the same instances.
                        if (it.id == chip.id) {
                            it.copy(isSelected = isSelected)
                        } else {
                            it
                        }
                    }
                onChipSelected(updatedChips)
            },
        )
    }
}
