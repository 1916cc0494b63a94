/*
 * Centers the star row above a short description and passes rating, maxRating and onRatingChange
 * straight through to renderRating. The caller holds the rating and must feed each reported value
 * back in for the stars to update.
 */
package app.satisfaction.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun renderRatings(
    rating: Int,
    maxRating: Int,
    description: String,
    onRatingChange: (Int) -> Unit
) {
    // The bare Modifier makes the column only as wide as its widest child, so horizontal centering
    // lines the description up under the star row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderRating(rating, maxRating, onRatingChange)

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = description,
            color = AppTheme.colors.text,
            style = AppTheme.typography.body
        )
    }
}
