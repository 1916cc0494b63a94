/*
 * Renders the full details panel for a shop item as a row: a fixed-width image with a pickup count
 * and out-of-stock state, next to a column with a stock warning, the title, the description and a
 * bordered sub-section. FullItemDetails is the only entry point outside this file. It passes the
 * FullDetails state to DetailsSubSection, which draws the optional spec line, the shopping-tips
 * row and any special instructions. The tips click callback travels from FullItemDetails through
 * DetailsSubSection to the clickable modifier given to ItemTipsButton.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.shop.ItemDetailsState.FullDetails
import ui.string.compose.asString
import theme.AppTheme
import theme.defaultCornerRadius
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.Spec
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.FontResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ImageWithQuantity
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ListDivider
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.LowStock

// Number of trailing UPC digits shown in bold.
private const val UPC_HIGHLIGHT_SIZE = 4

/**
 * Sections keep a fixed order: spec, tips, then instructions. A divider is drawn before the tips
 * row and before the instructions whenever each is shown, whether or not a spec line sits above
 * it.
 */
@Composable
private fun DetailsSubSection(
  itemDetails: FullDetails,
  modifier: Modifier = Modifier,
  onShoppingTipsClicked: () -> Unit = { },
) {
  Column(
    modifier = modifier
      .border(1.dp, AppTheme.colors.border, RoundedCornerShape(defaultCornerRadius))
      .fillMaxWidth(),
  ) {
    itemDetails.spec?.let { ItemSpec(it, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) }

    if (itemDetails.hasItemTips) {
      ListDivider(Modifier, PaddingValues(horizontal = 12.dp))
      ItemTipsButton(
        Modifier
          .clickable { onShoppingTipsClicked() }
          .padding(horizontal = 12.dp, vertical = 8.dp),
      )
    }

    // An empty list skips both the divider and the rows. Otherwise each instruction gets its own
    // padded Text.
    if (itemDetails.specialInstructions.isNotEmpty()) {
      ListDivider(Modifier, PaddingValues(horizontal = 12.dp))

      itemDetails.specialInstructions.forEach {
        val text = it.asString()
        Text(
          text = text,
          modifier = Modifier.padding(
            horizontal = 12.dp,
            vertical = 8.dp,
          ),
          color = AppTheme.colors.secondaryText,
          style = AppTheme.typography.body,
        )
      }
    }
  }
}

@Composable
internal fun FullItemDetails(
  itemDetails: FullDetails,
  onShoppingTipsClicked: () -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    ImageWithQuantity(
      modifier = Modifier.width(126.dp),
      imageThumbUrl = itemDetails.imageUrl,
      pickupCount = itemDetails
        .takeIf { it.quantityUnit == QuantityUnit.EACH }
        ?.quantity,
      isOutOfStock = !itemDetails.isInStock,
    )

    // This alignment overrides the Row's Top alignment for this column only, centring it against
    // the image.
    Column(
      modifier = Modifier
        .align(Alignment.CenterVertically)
        .padding(start = 4.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      if (!itemDetails.isInStock) {
        LowStock(modifier = Modifier.padding(start = 10.dp, top = 8.dp, end = 0.dp, bottom = 8.dp))
      }

      // Title parts are joined with a bullet separator, so ["A", "B"] becomes "A • B". An empty
      // list gives an empty string, and the same applies to the description below.
      Text(text = itemDetails.title.map { it.asString() }.joinToString(" • "))
      Text(text = itemDetails.description.map { it.asString() }.joinToString(" • "))

      DetailsSubSection(itemDetails, onShoppingTipsClicked = onShoppingTipsClicked)
    }
  }
}

@Composable
private fun ItemSpec(spec: Spec, modifier: Modifier = Modifier) {
  val annotatedString = buildAnnotatedString {
    val text = spec.identifier
    append(text)

    // The last UPC_HIGHLIGHT_SIZE characters are bolded. For a 10-character identifier
    // "0123456789", the range is 6 to 10, which bolds "6789". The length check keeps the start
    // index from going negative for identifiers shorter than four characters, and PLU identifiers
    // are never styled.
    if (spec.type == Spec.Type.UPC && text.length >= UPC_HIGHLIGHT_SIZE) {
      addStyle(
        SpanStyle(fontWeight = FontWeight.Bold),
        text.length - UPC_HIGHLIGHT_SIZE,
        text.length,
      )
    }
  }
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(
        when (spec.type) {
          Spec.Type.UPC -> ShopDrawables.ic_upc
          Spec.Type.PLU -> ShopDrawables.ic_plu
        },
      ),
      contentDescription = "spec type",
      tint = AppTheme.colors.text,
    )
    Spacer(modifier = Modifier.width(8.dp))

    Text(
      text = annotatedString,
      color = AppTheme.colors.text,
      fontWeight = FontWeight.Normal,
      style = AppTheme.typography.label,
    )
  }
}

@Composable
private fun ItemTipsButton(modifier: Modifier = Modifier) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(ShopDrawables.ic_item_tip),
      contentDescription = "shopping tips",
      tint = AppTheme.colors.accent,
    )
    Spacer(modifier = Modifier.width(8.dp))

    Text(
      text = stringResource(ShopStrings.label_shopping_tips).uppercase(),
      modifier = Modifier.weight(1f),
      color = AppTheme.colors.accent,
      fontSize = 10.sp,
      fontFamily = FontFamily(Font(resId = FontResources.montserrat_extra_bold, weight = FontWeight.Bold)),
      fontWeight = FontWeight.Bold,
      letterSpacing = 0.6.em,
    )

    Icon(
      painter = painterResource(ShopDrawables.ic_chevron_right),
      contentDescription = "go to shopping tips",
      tint = AppTheme.colors.accent,
    )
  }
}
