package com.nortavo.neighborfavor.runner.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Full-width primary action, 48dp tall with 10dp rounded corners. When buttonEnabled is false it
 * takes the theme's disabled background and buttonOnClick is not invoked.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    buttonEnabled: Boolean,
    buttonOnClick: () -> Unit
) {
    Button(
        onClick = buttonOnClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = buttonEnabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            disabledBackgroundColor = AppTheme.colors.disabled
        )
    ) {
        Text(
            text = buttonText,
            color = AppTheme.colors.onPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.button
        )
    }
}
