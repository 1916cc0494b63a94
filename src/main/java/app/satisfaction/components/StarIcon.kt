/*
 * Draws the star drawable tinted with the given color, so one image serves both selected and
 * unselected stars. Its 6dp padding on all sides puts 12dp between neighboring stars.
 */
package app.satisfaction.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun renderStar(color: Color) {
    Icon(
        painter = painterResource(id = R.drawable.star),
        contentDescription = "star icon",
        modifier = Modifier.padding(6.dp),
        tint = color
    )
}
