/*
 * Shows an order-info dialog with a body listing the order number label and value, a 24dp gap,
 * then the customer label and name, followed by a full-width dismiss button. The dismiss button
 * calls onDismiss. The two values come from UiText resolved during composition. Every body line
 * goes through one private helper, so all of them share the same size, color, font and centering.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import android.view.Gravity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.FontResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDimens
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import design.dialog.showAppDialogSlots
import app.text.UiText
import ui.string.compose.asString
import theme.AppTheme
import widgets.AndroidText
import widgets.colorIntResource
import widgets.typefaceResource

@Composable
fun OrderInfoDialog(
  orderId: UiText,
  customerName: UiText,
  onDismiss: () -> Unit
) {
  // titleContent is left empty, so the dialog has no heading; the dismiss label is upper-cased in
  // code after the string resource is read.
  showAppDialogSlots(
    titleContent = {},
    primaryButtonContent = {
      Button(
        modifier = Modifier
          .fillMaxWidth()
          .height(48.dp),
        onClick = onDismiss,
        contentPadding = PaddingValues(0.dp),
        colors = AppButtonDefaults.buttonColors(
          AppTheme.colors.buttonBackground,
          AppTheme.colors.buttonContent,
        ),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
      ) { Text(text = stringResource(ShopStrings.dismiss).uppercase()) }
    },
    bodyContent = {
      Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Each pair is a fixed label followed by the value the caller supplies.
        TextComponent(text = stringResource(ShopStrings.order_info_order_number))
        TextComponent(text = orderId.asString())
        Spacer(modifier = Modifier.height(24.dp))
        TextComponent(text = stringResource(ShopStrings.order_info_customer))
        TextComponent(text = customerName.asString())
      }
    },
  )
}

/**
 * Renders one centered line through AndroidText, using the shop's body text size, primary
 * foreground color and the montserrat_medium typeface resource.
 */
@Composable
private fun TextComponent(text: String) {
  AndroidText(
    text = text,
    textSize = dimensionResource(ShopDimens.text_size_body),
    textColor = colorIntResource(ColorResources.foreground_primary),
    typeface = typefaceResource(FontResources.montserrat_medium),
    gravity = Gravity.CENTER,
  )
}
