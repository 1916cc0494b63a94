package theme

import J0.t0_2

/**
 * Colors of the Tuxedo theme.
 */
data class TuxedoColors(
    val backgroundPrimary: t0_2,
    val backgroundRaised: t0_2,
    val backgroundRecessed: t0_2,

    val foregroundPrimary: t0_2,
    val foregroundSecondary: t0_2,
    val foregroundDisabled: t0_2,
    val foregroundTint: t0_2,

    val darkBlue: t0_2,
    val bluePrimary: t0_2,
    val blueTint75: t0_2,
    val blueTint25: t0_2,
    val blueTint08: t0_2,

    val greenPrimary: t0_2,
    val greenTint75: t0_2,
    val greenTint25: t0_2,
    val greenTint08: t0_2,

    val yellowPrimary: t0_2,
    val yellowTint75: t0_2,
    val yellowTint25: t0_2,
    val yellowTint08: t0_2,

    val orangePrimary: t0_2,
    val orangeTint75: t0_2,
    val orangeTint25: t0_2,
    val orangeTint08: t0_2,

    val redPrimary: t0_2,
    val redTint75: t0_2,
    val redTint25: t0_2,
    val redTint08: t0_2,

    val goldPrimary: t0_2,
    val goldSecondary: t0_2,
    val goldTint08: t0_2,
    val goldTint25: t0_2,

    val shadow: t0_2,
    val overlayDark: t0_2,
    val overlay: t0_2,

    val alwaysWhite: t0_2,
)
