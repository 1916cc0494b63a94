/*
 * Draws one feedback chip as a rounded box that shows its description, using the colors from
 * ChipColors. A tap reports the negated data.isSelected through onSelectionChanged and stores
 * nothing. The shown selection changes only when the caller passes in new data.
 */
package app.satisfaction.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import feedback.ChipColors
import feedback.FeedbackChipData
import theme.AppTheme

/**
 * Clip comes first so the background and touch ripple are cut to the border's 8 dp rounded shape.
 * Padding comes last, so the 10 dp inset lies inside the tappable area.
 */
@Composable
fun FeedbackChip(
    data: FeedbackChipData,
    colors: ChipColors,
    onSelectionChanged: (Boolean) -> Unit,
) = Box(
    modifier =
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = colors.borderColor,
                shape = RoundedCornerShape(8.dp),
            ).background(
                color = colors.backGroundColor,
            ).toggleable(data.isSelected, onValueChange = onSelectionChanged)
            .padding(10.dp),
    contentAlignment = Alignment.TopStart,
) {
    Text(
        text = data.description,
        color = colors.textColor,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}
