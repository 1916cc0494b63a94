package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme2.space16
import theme2.space8

/**
 * The app's design-system theme: colours, type and spacing, read as AppTheme.colors,
 * AppTheme.typography, AppTheme.dimens, AppTheme.spacing and AppTheme.colorScheme inside AppTheme { }.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme

    val dimens: AppDimens = AppDimens()

    val spacing: AppSpacing = AppSpacing()
}

data class AppDimens(
    val spacing: Dp = space16,
    val spacingSmall: Dp = space8,
    val icon: Dp = 24.dp,
)

data class AppSpacing(
    val medium: Dp = space16,
    val item: Dp = space16,
    val checkbox: Dp = space8,
) {
    /** The spacing steps read straight off the type, as AppSpacing.medium. */
    companion object {
        val small: Dp = space8
        val medium: Dp = space16
        val large: Dp = 24.dp

        /** Padding around a content section: medium on every side. */
        fun sectionPadding(): PaddingValues = PaddingValues(medium)
    }
}

val LocalAppColors = staticCompositionLocalOf { lightAppColors }

val LocalAppTypography = staticCompositionLocalOf { defaultTypography(lightAppColors) }

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkAppColors else lightAppColors
    val scheme = if (darkTheme) {
        darkColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
            background = colors.background, onBackground = colors.onBackground,
            surface = colors.surface, onSurface = colors.onSurface,
            onSurfaceVariant = colors.onSurfaceVariant, error = colors.error,
            outline = colors.outline, outlineVariant = colors.divider,
        )
    } else {
        lightColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
            background = colors.background, onBackground = colors.onBackground,
            surface = colors.surface, onSurface = colors.onSurface,
            onSurfaceVariant = colors.onSurfaceVariant, error = colors.error,
            outline = colors.outline, outlineVariant = colors.divider,
        )
    }
    // The type styles (Type.kt) read AppTheme.colors, so they are provided inside the colours.
    CompositionLocalProvider(LocalAppColors provides colors) {
        CompositionLocalProvider(LocalAppTypography provides typography) {
            MaterialTheme(colorScheme = scheme, content = content)
        }
    }
}

/**
 * Sizes and weights as in Type.kt, on the platform font, coloured with the theme's text colour;
 * read outside an AppTheme { } call.
 */
private fun defaultTypography(colors: AppColors): Typography {
    fun style(size: TextUnit, weight: FontWeight, lineHeight: TextUnit) = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = size,
        fontWeight = weight,
        lineHeight = lineHeight,
        color = colors.text,
    )
    return Typography(
        h1 = style(48.sp, FontWeight.Medium, 56.sp),
        h3 = style(26.sp, FontWeight.Medium, 32.sp),
        h4 = style(20.sp, FontWeight.Medium, 26.sp),
        h5 = style(16.sp, FontWeight.Medium, 22.sp),
        h6 = style(12.sp, FontWeight.Medium, 16.sp),
        title = style(16.sp, FontWeight.Bold, 22.sp),
        body = style(14.sp, FontWeight.Normal, 20.sp),
        bodyBold = style(14.sp, FontWeight.Bold, 20.sp),
        caption = style(12.sp, FontWeight.Normal, 16.sp),
        captionBold = style(12.sp, FontWeight.Bold, 16.sp),
        tiny = style(10.sp, FontWeight.Bold, 14.sp),
        antonTitle = style(56.sp, FontWeight.SemiBold, 60.sp),
    )
}
