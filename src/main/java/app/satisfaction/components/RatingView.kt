/*
 * Draws a row of tappable stars numbered 1 to maxRating and reports the tapped star's number
 * through onRatingChange. It keeps no rating itself, so the caller must store that value and pass
 * it back as rating before the colors change.
 */
package app.satisfaction.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

@Composable
fun renderRating(
    rating: Int = 0,
    maxRating : Int = 5,
    onRatingChange: (Int) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When maxRating is 0 or less, the range is empty and no stars are drawn. A rating above
        // maxRating just fills every star.
        for (i in 1..maxRating) {
            val interactionSource = remember { MutableInteractionSource() }
            val indication: Indication? = null

            // Keyed on the callback and the index, so each star's click lambda is rebuilt only
            // when one of them changes. For example, tapping the third star calls
            // onRatingChange(3).
            val onClick = remember(onRatingChange, i) { { onRatingChange(i) } }

            Box(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onClick
                ),
                contentAlignment = Alignment.Center
            ) {
                // Stars up to the current rating use the selected color
                renderStar(
                    color = if (i <= rating) {
                        // With rating 3 and maxRating 5, stars 1 to 3 take this color and stars 4
                        // and 5 take the other one.
                        AppTheme.colors.ratingSelected
                    } else {
                        AppTheme.colors.ratingUnselected
                    }
                )
            }
        }
    }
}
