/*
 * Renders a satisfaction form as a stateless composable. Rating, chip selection and comment values
 * come only from MivaTraState, and user edits go out through the three callbacks. The caller must
 * update mivaTra for the screen to change. Whether the comment field appears also depends on that
 * state.
 */
package mivatra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.satisfaction.components.CommentTextField
import app.satisfaction.components.renderFeedbackGroup
import app.satisfaction.components.renderRatings
import app.satisfaction.components.renderHeader
import feedback.FeedbackChipData
import feedback.MivaTraState
import theme.AppTheme

/**
 * Stacks header, ratings, divider, feedback chips and the optional comment field in one centered
 * column; all state comes from mivaTra.
 */
@Composable
fun MivaTraView(
    title: String,
    subtitle: String,
    mivaTra: MivaTraState,
    onRatingChange: (Int) -> Unit,
    onFeedbackChipListChange: (List<FeedbackChipData>) -> Unit,
    onCommentChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Caller modifiers apply first, then full width and the two paddings. Horizontal padding is
    // 16dp, with 25dp at the top and 16dp at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 25.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderHeader(
            title = title,
            subtitle = subtitle
        )
        // Leaves a 2dp gap between the header and the ratings.
        Spacer(modifier = Modifier.size(2.dp))
        renderRatings(
            rating = mivaTra.rating,
            maxRating = mivaTra.maxRating,
            description = mivaTra.ratingDescription,
            onRatingChange = onRatingChange
        )
        // Vertical padding puts 32dp above and 32dp below the line, so ratings and chips end up
        // 64dp apart plus the divider itself.
        Divider(
            modifier = Modifier.padding(vertical = 32.dp),
            color = AppTheme.colors.divider
        )
        // The whole state is passed in, and selections come back through onFeedbackChipListChange
        // as a list of chip data.
        renderFeedbackGroup(
            state = mivaTra,
            onChipSelected = onFeedbackChipListChange
        )
        // When comments are disabled, the spacer and the field are both skipped, and the column
        // ends after the chips.
        if (mivaTra.isCommentsEnabled) {
            Spacer(modifier = Modifier.height(16.dp))
            CommentTextField(
                value = mivaTra.comment,
                onValueChange = onCommentChange,
                charCountdown = mivaTra.charCountdown
            )
        }
    }
}
