/*
 * Builds the app's buttons on top of Material's Button, from a bare content button up to a button
 * that opens a sectioned dropdown menu. Every variant fills its look from AppButtonDefaults and
 * ends in the content-taking FavorButton, which passes everything on to Material's Button. Each
 * label is drawn through FavorButtonText, so labels share a minimum height, single-line ellipsis
 * and the default button text style. The dropdown variant keeps its own open/closed state and
 * builds the menu from MenuSections using the menu item, header and divider helpers further down.
 */
package app.favor.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon.Placement
import design.R
import menu.MenuSections
import ui.string.compose.asString
import theme.ButtonTextMinHeight
import theme.DividerHeight
import theme.DropdownButtonSpacing
import app.button.AppButtonDefaults
import theme.AppTheme
import theme.HorizontalSpacing
import theme.MenuOffsetX
import theme.VerticalSpacing

/**
 * Wraps Material Text with button-label defaults: one line, ellipsis, and
 * AppButtonDefaults.buttonTextStyle. fontWeight defaults to that style's weight, and a non-null
 * fontWeight overrides whatever weight the style carries. So a caller passing its own style must
 * also pass fontWeight = null to keep that style's weight, as the icon and dropdown buttons below
 * do.
 */
@Composable
fun FavorButtonText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  fontStyle: FontStyle? = null,
  fontWeight: FontWeight? = AppButtonDefaults.buttonTextStyle.fontWeight,
  fontFamily: FontFamily? = null,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  textDecoration: TextDecoration? = null,
  textAlign: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  maxLines: Int = 1,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  style: TextStyle = AppButtonDefaults.buttonTextStyle,
) {
    // wrapContentHeight centers the text vertically inside the ButtonTextMinHeight floor, so a
    // short single line sits in the middle of that height rather than at its top.
    Text(
      text = text,
      modifier = modifier
          .defaultMinSize(minHeight = ButtonTextMinHeight)
          .wrapContentHeight(Alignment.CenterVertically),
      color = color,
      fontSize = fontSize,
      fontStyle = fontStyle,
      fontWeight = fontWeight,
      fontFamily = fontFamily,
      letterSpacing = letterSpacing,
      textDecoration = textDecoration,
      textAlign = textAlign,
      lineHeight = lineHeight,
      overflow = overflow,
      softWrap = softWrap,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      style = style
    )
}

/**
 * Base of every other FavorButton overload: a straight pass-through to Material's Button with the
 * app's default elevation, shape, colors and padding. The remembered interactionSource is tied to
 * this call site, so each button gets its own unless the caller shares one.
 */
@Composable
fun FavorButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  elevation: ButtonElevation? = AppButtonDefaults.flatButtonElevation(),
  shape: Shape = AppButtonDefaults.buttonShape(),
  border: BorderStroke? = null,
  colors: ButtonColors = AppButtonDefaults.buttonColors(),
  contentPadding: PaddingValues = AppButtonDefaults.buttonContentPadding(),
  content: @Composable RowScope.() -> Unit
) {
    Button(
      onClick = onClick,
      modifier = modifier ,
      enabled = enabled,
      interactionSource = interactionSource,
      shape = shape ,
      colors = colors ,
      elevation = elevation ,
      border = border ,
      contentPadding = contentPadding,
      content = content
    )
}

/**
 * Text-only convenience form; the label always uses FavorButtonText's default button style and the
 * default colors unless the caller passes colors.
 */
@Composable
fun FavorButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  elevation: ButtonElevation? = AppButtonDefaults.flatButtonElevation(),
  shape: Shape = AppButtonDefaults.buttonShape(),
  border: BorderStroke? = null,
  colors: ButtonColors = AppButtonDefaults.buttonColors(),
  contentPadding: PaddingValues = AppButtonDefaults.buttonContentPadding(),
) {
  FavorButton(
      onClick = onClick,
      modifier = modifier,
      enabled = enabled,
      interactionSource = interactionSource,
      shape = shape,
      colors = colors,
      elevation = elevation,
      border = border,
      contentPadding = contentPadding
  ) {
    // The label is emitted inside the base button's RowScope, so it is laid out as that row's only
    // child.
    FavorButtonText(text)
  }
}

/**
 * Icon-plus-text button whose container color comes from backgroundColor. isLoading swaps the icon
 * for a spinner but keeps the button clickable; only enabled controls clicks.
 */
@Composable
fun FavorButton(
  text: String,
  icon: ButtonIcon,
  textStyle: TextStyle,
  backgroundColor: Color,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconSpacing: Dp = 4.dp,
  enabled: Boolean = true,
  isLoading: Boolean = false,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  elevation: ButtonElevation? = AppButtonDefaults.flatButtonElevation(),
  shape: Shape = AppButtonDefaults.buttonShape(),
  border: BorderStroke? = null,
  contentPadding: PaddingValues = AppButtonDefaults.buttonContentPadding(),
) {
    FavorButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        colors = AppButtonDefaults
            .buttonColors(
                containerColor = backgroundColor,
                disabledContainerColor = backgroundColor.copy(alpha = 0.3f)
            ),
        elevation = elevation,
        border = border,
        contentPadding = contentPadding
    ) {
        // Placement decides the layout. Only LeftCenter and TopCenter draw anything, and any other
        // placement leaves the button with no content.
        when (icon.placement) {
            // LeftCenter runs in the button's own RowScope, so icon, spacer and text sit side by
            // side. The modifier centers each piece vertically and fades it to 0.3 alpha when
            // disabled, matching the faded container.
            Placement.LeftCenter -> FavorButtonImageAndText(
                icon  = icon,
                text = text,
                isLoading = isLoading,
                textStyle = textStyle,
                iconSpacing = iconSpacing,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .alpha(if (enabled) 1.0f else 0.3f)
            )

            // TopCenter wraps the pieces in a Column so the icon stacks above the text. Here align
            // comes from ColumnScope and centers each piece horizontally.
            Placement.TopCenter -> Column {
                FavorButtonImageAndText(
                    icon  = icon,
                    text = text,
                    isLoading = isLoading,
                    textStyle = textStyle,
                    iconSpacing = iconSpacing,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .alpha(if (enabled) 1.0f else 0.3f)
                )
            }

            else -> Unit
        }
    }
}

/**
 * Emits its pieces straight into the caller's Row or Column rather than its own layout, so the
 * alignment and alpha in modifier act on each piece within that parent. The same modifier is
 * applied to both the icon (or spinner) and the text, but not to the spacer.
 */
@Composable
private fun FavorButtonImageAndText(
    icon: ButtonIcon,
    text: String,
    isLoading: Boolean,
    textStyle: TextStyle,
    iconSpacing: Dp,
    modifier: Modifier = Modifier
) {
    when {
        isLoading -> {
            // The spinner takes a 24dp slot and, after the 2dp padding, draws in about 20dp. It
            // uses the icon tint when there is one and otherwise the text color, so it matches the
            // label.
            CircularProgressIndicator(
                modifier = Modifier
                    .then(modifier)
                    .size(24.dp)
                    .padding(2.dp),
                color = icon.tint ?: textStyle.color,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        }

        else -> {
            // With no tint the painter draws in its own colors, because no ColorFilter is set.
            Image(
                painter = icon.painter,
                contentDescription = null,
                modifier = Modifier.then(modifier),
                colorFilter = icon.tint?.let { ColorFilter.tint(it) }
            )
        }
    }

    // size sets both width and height, so the same spacer gives a horizontal gap in a Row and a
    // vertical gap in a Column.
    Spacer(modifier = Modifier.size(iconSpacing))

    // fontWeight = null lets textStyle's own weight apply instead of the default button weight.
    FavorButtonText(
        text,
        modifier = Modifier.then(modifier),
        fontWeight = null,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        style = textStyle
    )
}


/**
 * Button that opens a DropdownMenu built from menuSections. Its default shape and padding use
 * DropdownButtonSpacing instead of the regular button values.
 */
@Composable
fun FavorButton(
  text: String,
  menuSections: MenuSections,
  modifier: Modifier = Modifier,
  icon: ButtonIcon? = null,
  textStyle: TextStyle = AppTheme.typography.button,
  iconSpacing: Dp = VerticalSpacing,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource =
      remember { MutableInteractionSource() },
  elevation: ButtonElevation? = AppButtonDefaults.flatButtonElevation(),
  shape: Shape = AppButtonDefaults.buttonShape(DropdownButtonSpacing),
  border: BorderStroke? = null,
  colors: ButtonColors = AppButtonDefaults.buttonColors(),
  contentPadding: PaddingValues = AppButtonDefaults.buttonContentPadding(
      DropdownButtonSpacing,
      DropdownButtonSpacing,
      DropdownButtonSpacing,
      DropdownButtonSpacing
  ),
) {
    // Open/closed state lives only in this composable, so callers cannot open or close the menu
    // from outside.
    var expanded by remember { mutableStateOf(false) }

    // The Box anchors the DropdownMenu to the button's bounds. The caller's modifier goes on this
    // Box, not on the inner button.
    Box(modifier = modifier) {
        // Clicking only opens the menu. It closes through dismissal or an item click, both handled
        // below.
        FavorButton(
            onClick = { expanded = true },
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = contentPadding
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While the menu is open, icon and text switch to the theme's accent color.
                if (icon != null) {
                    // Whether icon.tint is set only decides if a filter is applied. When it is,
                    // the color used is the accent or textStyle.color, never the tint's own value.
                    Image(
                        painter = icon.painter,
                        contentDescription = null,
                        modifier = Modifier.padding(end = iconSpacing),
                        colorFilter = if (expanded) {
                            icon.tint?.let { ColorFilter.tint(AppTheme.colors.accent) }
                        } else {
                            icon.tint?.let { ColorFilter.tint(textStyle.color) }
                        }
                    )
                }

                // weight(1f, fill = false) lets a long label shrink and ellipsize so the arrow
                // keeps its room, while a short label keeps its natural width.
                FavorButtonText(
                    text,
                    modifier = Modifier.weight(1f, fill = false),
                    fontWeight = null,
                    style = if (expanded) textStyle.copy(color = AppTheme.colors.accent) else textStyle
                )

                // The arrow appears only when there is at least one section. The button still
                // opens the menu on click when there are none.
                if (menuSections.sections.isNotEmpty()) {
                    Image(
                        painter = painterResource(R.drawable.ic_dropdown_arrow),
                        contentDescription = null,
                        colorFilter = if (expanded) {
                            ColorFilter.tint(AppTheme.colors.accent)
                        } else {
                            ColorFilter.tint(textStyle.color)
                        }
                    )
                }
            }
        }

        // Tapping outside or pressing back triggers onDismissRequest, which resets expanded. The
        // menu is offset from its anchor by MenuOffsetX horizontally and VerticalSpacing
        // vertically.
        DropdownMenu(
          expanded = expanded,
          onDismissRequest = { expanded = false },
          modifier = Modifier.background(AppTheme.colors.surface),
          offset = DpOffset(MenuOffsetX, VerticalSpacing)
      ) {
          // Any item click closes the menu via this callback before the item's own action runs.
          DropdownMenuContent(
              menuSections = menuSections,
              onMenuItemClick = { expanded = false }
          )
      }
    }
}

/**
 * Renders each section in order: an optional header followed by a divider, then that section's
 * items, with dividers between sections but none after the last.
 */
@Composable
fun DropdownMenuContent(
    menuSections: MenuSections,
    onMenuItemClick: () -> Unit
) {
  menuSections.sections.forEachIndexed { index, section ->
    section.header?.let { menuItemHeader ->
      MenuTextItem(text = menuItemHeader.title.asString())
      // This divider separates a header from its own items and is only drawn when the section has
      // a header.
      MenuDivider()
    }

    // onMenuItemClick runs before the item's action. In the dropdown this closes the menu first
    // even if the action throws.
    section.items.forEach { menuItem ->
      MenuItem(
        iconRes = menuItem.iconRes,
        text = menuItem.text.asString(),
        onClick = {
          onMenuItemClick()
          menuItem.onClick.invoke()
        }
      )
    }

    // For three sections, indexes 0 and 1 pass the check (both below size - 1 = 2), giving two
    // dividers between them and none after index 2.
    if (index < menuSections.sections.size - 1) {
      MenuDivider()
    }
  }
}

/**
 * Non-clickable section header line drawn in the theme's secondary text color with the same
 * padding as menu items.
 */
@Composable
fun MenuTextItem(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
      text = text,
      modifier = modifier.padding(horizontal = HorizontalSpacing, vertical = VerticalSpacing),
      style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
    )
}

/**
 * Horizontal rule in the theme's divider color, held to DividerHeight, with VerticalSpacing of
 * padding above and below.
 */
@Composable
fun MenuDivider(
    modifier: Modifier = Modifier
) {
    Divider(
      modifier = modifier.padding(vertical = VerticalSpacing).height(DividerHeight),
      color = AppTheme.colors.divider
  )
}

/**
 * One clickable menu row: a vector icon loaded from iconRes, then the label, both tinted
 * onSurface. iconRes must point to a vector drawable, since it is loaded with
 * ImageVector.vectorResource.
 */
@Composable
fun MenuItem(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  DropdownMenuItem(
      onClick = onClick,
      contentPadding = PaddingValues(horizontal = HorizontalSpacing, vertical = VerticalSpacing),
      content = {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = null,
            modifier = modifier.padding(end = HorizontalSpacing),
            tint = AppTheme.colors.onSurface
        )
        Text(
            text = text,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.onSurface)
        )
      }
  )
}
