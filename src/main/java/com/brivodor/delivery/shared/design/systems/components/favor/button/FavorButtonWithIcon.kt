package com.brivodor.delivery.shared.design.systems.components.favor.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import app.favor.button.FavorButton
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon

/** The icon [FavorButton], with the icon tinted by [iconTint] and the background from [colors]. */
@Composable
fun favorButtonWithIcon(
    text: String,
    icon: ButtonIcon,
    textStyle: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color? = icon.tint,
    iconSpacing: Dp = 4.dp,
    colors: ButtonColors = AppButtonDefaults.buttonColors(),
    shape: Shape = AppButtonDefaults.buttonShape(),
    contentPadding: PaddingValues = AppButtonDefaults.buttonContentPadding(),
) {
    FavorButton(
        text = text,
        icon = icon.copy(tint = iconTint),
        textStyle = textStyle,
        backgroundColor = colors.backgroundColor(enabled = true).value,
        onClick = onClick,
        modifier = modifier,
        iconSpacing = iconSpacing,
        shape = shape,
        contentPadding = contentPadding,
    )
}
