package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** Title at the top of a bank-account linking step. */
@Composable
internal fun StepTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
}

/** Section title inside a bank-account linking step. */
@Composable
internal fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
}
