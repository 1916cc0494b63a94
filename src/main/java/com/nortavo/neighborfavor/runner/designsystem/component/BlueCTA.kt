/*
 * Draws a full-width, 48dp-tall primary button with a bold uppercase label. It calls onClick only
 * while isEnabled is true; when disabled, the theme's disabled color fills the background.
 */
package com.nortavo.neighborfavor.runner.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun BlueCTA(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so the fill width, fixed height and 10dp rounded clip are
    // added after it and always apply.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(10.dp)),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            disabledBackgroundColor = AppTheme.colors.disabled
        )
    ) {
        // The label is uppercased before display, so "Next" shows as "NEXT". The text color stays
        // onPrimary in both states.
        Text(
            text = text.uppercase(),
            color = AppTheme.colors.onPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.button
        )
    }
}
