/*
 * Supplies Material button styling tied to the app theme: colors, padding, shape, elevation and
 * text style. Each value is read during composition because the defaults come from AppTheme.
 * Callers pass the results to Material Button or TextButton parameters. Every argument can be
 * overridden, and otherwise falls back to theme colors or the shared padding and corner-radius
 * constants.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.defaultButtonPadding
import theme.defaultCornerRadius

object AppButtonDefaults {
    @Composable
    fun buttonColors(
        containerColor: Color = AppTheme.colors.primary,
        contentColor: Color = AppTheme.colors.onPrimary,
        disabledContainerColor: Color = AppTheme.colors.disabled,
        disabledContentColor: Color = AppTheme.colors.onPrimary.copy(ContentAlpha.disabled)
    ): ButtonColors {
        // Maps the container names onto Material's backgroundColor parameters, and dims disabled
        // content to onPrimary at ContentAlpha.disabled.
        return ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    }

    @Composable
    fun buttonContentPadding(
        start: Dp = defaultButtonPadding,
        top: Dp = defaultButtonPadding,
        end: Dp = defaultButtonPadding,
        bottom: Dp = defaultButtonPadding
    ): PaddingValues {
        // All four sides default to defaultButtonPadding, so overriding one side leaves the other
        // three at the shared value.
        return PaddingValues(start, top, end, bottom)
    }

    @Composable
    fun buttonShape(
        cornerRadius: Dp = defaultCornerRadius
    ): RoundedCornerShape {
        return RoundedCornerShape(cornerRadius)
    }

    /**
     * The four positional values are the default, pressed, disabled and hovered elevations, and
     * all are set to zero.
     */
    @Composable
    fun flatButtonElevation(): ButtonElevation {
        // The focused elevation keeps the library default.
        return ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
    }

    /**
     * This is a getter, so it reads the current theme typography on each access and must be called
     * in composition. The color is fixed to black whatever the theme.
     */
    val buttonTextStyle: TextStyle
        @Composable
        get() = AppTheme.typography.button.copy(
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

    @Composable
    fun textButtonColors(
        containerColor: Color = AppTheme.colors.onPrimary,
        contentColor: Color = AppTheme.colors.primary,
        disabledContentColor: Color = AppTheme.colors.primary.copy(ContentAlpha.medium)
    ): ButtonColors {
        // No disabled background is passed, so Material's default applies to that state.
        return ButtonDefaults.textButtonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor
        )
    }
}
