/*
 * Draws a horizontal header bar with a zoom-and-drag hint icon and label on the left and a flat
 * text button on the right that calls the supplied onClick. The enableAction flag controls both
 * whether the button is enabled and the opacity of its label, so a disabled button ignores taps
 * and also looks faded.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme

/**
 * Opacity applied to the reset label when enableAction is false; 1f is used otherwise.
 */
private const val DISABLED_ALPHA = 0.3F

@Composable
fun MapActionHeader(
  enableAction: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  Row(
    modifier = modifier
      .background(AppTheme.colors.background)
      .padding(horizontal = 16.dp, vertical = 0.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(ShopDrawables.ic_zoom_drag),
      contentDescription = null,
    )

    Text(
      modifier = Modifier.testTagAsResourceId("map_action_header_title"),
      text = stringResource(ShopStrings.label_map_zoom_drag),
      style = AppTheme.typography.labelLarge,
    )

    // The weighted spacer takes all leftover width, pushing the button to the far end of the row.
    Spacer(modifier = Modifier.weight(1f))

    // All elevations and the corner radius are zeroed and text-button colors are used, so the
    // button renders as flat text rather than a raised button.
    Button(
      modifier = Modifier.testTag("reset_map_button"),
      onClick = onClick,
      enabled = enableAction,
      elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
      shape = AppButtonDefaults.buttonShape(0.dp),
      colors = ButtonDefaults.textButtonColors(),
      contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
      // The label sets its own accent color, so the faded look on disable comes from this alpha
      // rather than from the button's colors.
      Text(
        modifier = Modifier.alpha(if (enableAction) 1f else DISABLED_ALPHA),
        text = stringResource(ShopStrings.action_reset_map),
        color = AppTheme.colors.accent,
        style = AppTheme.typography.labelLarge,
      )
    }
  }
}
