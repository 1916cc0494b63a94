package theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of the Tuxedo theme.
 */
data class TuxedoColors(
    val backgroundPrimary: Color,
    val backgroundRaised: Color,
    val backgroundRecessed: Color,

    val foregroundPrimary: Color,
    val foregroundSecondary: Color,
    val foregroundDisabled: Color,
    val foregroundTint: Color,

    val darkBlue: Color,
    val bluePrimary: Color,
    val blueTint75: Color,
    val blueTint25: Color,
    val blueTint08: Color,

    val greenPrimary: Color,
    val greenTint75: Color,
    val greenTint25: Color,
    val greenTint08: Color,

    val yellowPrimary: Color,
    val yellowTint75: Color,
    val yellowTint25: Color,
    val yellowTint08: Color,

    val orangePrimary: Color,
    val orangeTint75: Color,
    val orangeTint25: Color,
    val orangeTint08: Color,

    val redPrimary: Color,
    val redTint75: Color,
    val redTint25: Color,
    val redTint08: Color,

    val goldPrimary: Color,
    val goldSecondary: Color,
    val goldTint08: Color,
    val goldTint25: Color,

    val shadow: Color,
    val overlayDark: Color,
    val overlay: Color,

    val alwaysWhite: Color,
)
