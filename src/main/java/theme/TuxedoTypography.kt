/*
 * Builds one font family that maps three font resources to three weights, then assembles a
 * TuxedoType of five text styles from it. Each style pairs a fixed size with that family and a
 * line height from TuxedoLineHeights, and is passed through TextStyles.adjust before being stored.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fonts.FontResources
import typography.TextStyles

/**
 * Each font resource is paired with a different FontWeight. Every style below passes
 * FontWeight.ExtraLight, the value paired with baseFont.
 */
private val fontFamily = FontFamily(
    Font(FontResources.baseFont, FontWeight.ExtraLight),
    Font(FontResources.secondaryFont, FontWeight.Bold),
    Font(FontResources.tertiaryFont, FontWeight.Medium)
)

/**
 * Sizes step down from h3 at 26sp through h4 at 20, h5 at 16 and body at 14 to caption at 12.
 * Top-level properties in a file initialize in textual order, so fontFamily must stay declared
 * above this value.
 */
val tuxedoTypography: TuxedoType = TuxedoType(
    body = TextStyles.adjust(TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.body()
    )),
    caption = TextStyles.adjust(TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.caption()
    )),
    h3 = TextStyles.adjust(TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h3()
    )),
    h4 = TextStyles.adjust(TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h4()
    )),
    h5 = TextStyles.adjust(TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h5()
    )),
)
