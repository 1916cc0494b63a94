/*
 * Builds the single TuxedoType that TuxedoTheme.typography returns. Each of its five styles passes
 * a TextStyle through TextStyles.adjust, and all five use one font family and one weight value.
 */
package theme

import androidx.compose.ui.text.TextStyle
import fonts.FontResources
import j1.B_2
import j1.m_2
import j1.q_2
import r1.v_2
import typography.TextStyles

/**
 * Combines the base, secondary and tertiary font resources, each paired with its own B_2.b value.
 * Every style below uses this family.
 */
private val fontFamily = m_2.a(
    q_2.b(FontResources.baseFont, B_2.b.d(), 0, 0, 12, null),
    q_2.b(FontResources.secondaryFont, B_2.b.b(), 0, 0, 12, null),
    q_2.b(FontResources.tertiaryFont, B_2.b.f(), 0, 0, 12, null)
)

/**
 * Sizes run caption 12, body 14, h5 16, h4 20 and h3 26. Each style takes its line height from the
 * TuxedoLineHeights function of the same name.
 */
val tuxedoTypography: TuxedoType = TuxedoType(
    body = TextStyles.adjust(TextStyle(
        fontSize = v_2.f(14),
        fontWeight = B_2.b.d(),
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.body()
    )),
    caption = TextStyles.adjust(TextStyle(
        fontSize = v_2.f(12),
        fontWeight = B_2.b.d(),
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.caption()
    )),
    h3 = TextStyles.adjust(TextStyle(
        fontSize = v_2.f(26),
        fontWeight = B_2.b.d(),
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h3()
    )),
    h4 = TextStyles.adjust(TextStyle(
        fontSize = v_2.f(20),
        fontWeight = B_2.b.d(),
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h4()
    )),
    h5 = TextStyles.adjust(TextStyle(
        fontSize = v_2.f(16),
        fontWeight = B_2.b.d(),
        fontFamily = fontFamily,
        lineHeight = TuxedoLineHeights.h5()
    )),
)
