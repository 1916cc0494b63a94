/*
 * Provides the shared heading styles for the bank-account linking screens; both fill the width and
 * center their text. Title adds theme spacing above and is bold onSurface titleLarge, while
 * Subtitle adds spacing below in bodyLarge. A Title then a Subtitle therefore keeps the spacing
 * outside the pair.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme

@Composable
fun Title(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .padding(top = AppTheme.dimens.spacing)
            .fillMaxWidth(),
        text = text,
        color = AppTheme.colors.onSurface,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = AppTheme
            .typography
            .titleLarge
    )
}

@Composable
fun Subtitle(text: String, modifier: Modifier = Modifier) {
    // No color is set, so the text takes the surrounding content color.
    Text(
        modifier = modifier
            .padding(bottom = AppTheme.dimens.spacing)
            .fillMaxWidth(),
        text = text,
        textAlign = TextAlign.Center,
        style = AppTheme
            .typography
            .bodyLarge
    )
}
