package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.favor.button.FavorButton
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import theme.AppTheme

/**
 * The switch-or-stay panel: optional icon, title, description, then the primary and the secondary
 * button. Each button reports its own action.
 */
@Composable
fun NeighborhoodSwitchPanel(
    content: NeighborhoodSwitchPanelContent,
    onCtaClick: (SwitchNeighborhoodAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content.iconUrl?.let { iconUrl ->
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
        }
        Text(
            text = content.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = content.description,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        FavorButton(
            text = content.primaryCta.text,
            onClick = { onCtaClick(content.primaryCta.action) },
            modifier = Modifier.fillMaxWidth(),
        )
        FavorButton(
            text = content.secondaryCta.text,
            onClick = { onCtaClick(content.secondaryCta.action) },
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, AppTheme.colors.primary),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppTheme.colors.primary),
        )
    }
}
