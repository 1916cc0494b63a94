/*
 * Shows a header as a centered title above a subtitle, separated by a space8 gap. Both strings
 * come from the DranoTroHeader and are turned into text by asString.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader
import theme.AppTheme
import theme.horizontalPadding
import theme2.space8
import ui.string.compose.asString

@Composable
fun DranoTroHeaderContent(
    modifier: Modifier = Modifier,
    dranoTroHeader: DranoTroHeader
) {
    // The caller's modifier is applied first, and full width plus horizontal padding are then
    // always appended after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column only centers the Text box, so TextAlign.Center is what centers each line when
        // the title wraps.
        Text(
            text = dranoTroHeader.title.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h5
        )
        Spacer(modifier = Modifier.height(space8))
        // The subtitle sets its own secondary color and a normal weight on top of body2, so it
        // stays lighter than the h5 title.
        Text(
            text = dranoTroHeader.subTitle.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2.copy(
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
