/*
 * Lays out a full-width, left-aligned feedback section with a bold title from the state's
 * feedbackHeader, a gap, and then ChipGroupView, which gets the same state and chip callback
 * unchanged.
 */
package app.satisfaction.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feedback.FeedbackChipData
import feedback.MivaTraState
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme

@Composable
fun renderFeedbackGroup(
    state: MivaTraState,
    onChipSelected: (List<FeedbackChipData>) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.feedbackHeader,
            color = AppTheme.colors.text,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.title
        )

        // Padding on a Spacer with no size of its own adds 8dp on every side, so the gap between
        // the title and the chips is 16dp tall, not 8dp.
        Spacer(modifier = Modifier.padding(8.dp))

        ChipGroupView(state, onChipSelected)
    }
}
