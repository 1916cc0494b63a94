/*
 * Defines the two fixed palettes, lightColors and darkColors, as TuxedoColors built from
 * TuxedoPalette swatches, and colorScheme, which turns either palette into a Material ColorScheme.
 * The TuxedoTheme composable picks one palette from its darkTheme flag and passes it to
 * colorScheme. It then supplies both the palette and the resulting scheme to its content, so the
 * Tuxedo and Material colors on a screen come from the same palette. Several Material slots share
 * one Tuxedo color: colorScheme passes bluePrimary to 5 of its 36 arguments and backgroundPrimary
 * to 8. Changing one palette field therefore moves every slot mapped to it. The green, yellow and
 * gold colors, along with shadow and the overlays, are never passed to the Material scheme.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable

/**
 * Day palette. backgroundPrimary, backgroundRaised and alwaysWhite all take TuxedoPalette.white(),
 * so in light mode raised surfaces match the page behind them. darkBlue and the four orange
 * swatches have no Day or Night variant and are the same in both palettes. The arguments are
 * named, so their order here need not follow the TuxedoColors declaration.
 */
val lightColors = TuxedoColors(
    backgroundPrimary = TuxedoPalette.white(),
    backgroundRaised = TuxedoPalette.white(),
    backgroundRecessed = TuxedoPalette.backgroundRecessedDay(),
    foregroundPrimary = TuxedoPalette.foregroundPrimaryDay(),
    foregroundSecondary = TuxedoPalette.foregroundSecondaryDay(),
    foregroundDisabled = TuxedoPalette.foregroundDisabledDay(),
    foregroundTint = TuxedoPalette.foregroundTintDay(),
    darkBlue = TuxedoPalette.darkBlue(),
    bluePrimary = TuxedoPalette.bluePrimaryDay(),
    blueTint75 = TuxedoPalette.blueTint75Day(),
    blueTint25 = TuxedoPalette.blueTint25Day(),
    blueTint08 = TuxedoPalette.blueTint08Day(),
    greenPrimary = TuxedoPalette.greenPrimaryDay(),
    greenTint75 = TuxedoPalette.greenTint75Day(),
    greenTint25 = TuxedoPalette.greenTint25Day(),
    greenTint08 = TuxedoPalette.greenTint08Day(),
    yellowPrimary = TuxedoPalette.yellowPrimaryDay(),
    yellowTint75 = TuxedoPalette.yellowTint75Day(),
    yellowTint25 = TuxedoPalette.yellowTint25Day(),
    yellowTint08 = TuxedoPalette.yellowTint08Day(),
    orangePrimary = TuxedoPalette.orangePrimary(),
    orangeTint75 = TuxedoPalette.orangeTint75(),
    orangeTint25 = TuxedoPalette.orangeTint25(),
    orangeTint08 = TuxedoPalette.orangeTint08(),
    redPrimary = TuxedoPalette.redPrimaryDay(),
    redTint75 = TuxedoPalette.redTint75Day(),
    redTint25 = TuxedoPalette.redTint25Day(),
    redTint08 = TuxedoPalette.redTint08Day(),
    goldPrimary = TuxedoPalette.goldPrimaryDay(),
    goldSecondary = TuxedoPalette.goldSecondaryDay(),
    goldTint08 = TuxedoPalette.goldTint08Day(),
    goldTint25 = TuxedoPalette.goldTint25Day(),
    shadow = TuxedoPalette.shadowDay(),
    overlayDark = TuxedoPalette.overlayDarkDay(),
    overlay = TuxedoPalette.overlayDay(),
    alwaysWhite = TuxedoPalette.white(),
)

/**
 * Night palette. It borrows two Day swatches in swapped roles: backgroundRaised uses
 * foregroundPrimaryDay and foregroundPrimary uses backgroundRecessedDay. Editing either of those
 * Day swatches therefore also changes the dark theme. alwaysWhite stays TuxedoPalette.white() here
 * as well, so it does not flip with the mode.
 */
val darkColors = TuxedoColors(
    backgroundPrimary = TuxedoPalette.backgroundPrimaryNight(),
    backgroundRaised = TuxedoPalette.foregroundPrimaryDay(),
    backgroundRecessed = TuxedoPalette.backgroundRecessedNight(),
    foregroundPrimary = TuxedoPalette.backgroundRecessedDay(),
    foregroundSecondary = TuxedoPalette.foregroundSecondaryNight(),
    foregroundDisabled = TuxedoPalette.foregroundDisabledNight(),
    foregroundTint = TuxedoPalette.foregroundTintNight(),
    darkBlue = TuxedoPalette.darkBlue(),
    bluePrimary = TuxedoPalette.bluePrimaryNight(),
    blueTint75 = TuxedoPalette.blueTint75Night(),
    blueTint25 = TuxedoPalette.blueTint25Night(),
    blueTint08 = TuxedoPalette.blueTint08Night(),
    greenPrimary = TuxedoPalette.greenPrimaryNight(),
    greenTint75 = TuxedoPalette.greenTint75Night(),
    greenTint25 = TuxedoPalette.greenTint25Night(),
    greenTint08 = TuxedoPalette.greenTint08Night(),
    yellowPrimary = TuxedoPalette.yellowPrimaryNight(),
    yellowTint75 = TuxedoPalette.yellowTint75Night(),
    yellowTint25 = TuxedoPalette.yellowTint25Night(),
    yellowTint08 = TuxedoPalette.yellowTint08Night(),
    orangePrimary = TuxedoPalette.orangePrimary(),
    orangeTint75 = TuxedoPalette.orangeTint75(),
    orangeTint25 = TuxedoPalette.orangeTint25(),
    orangeTint08 = TuxedoPalette.orangeTint08(),
    redPrimary = TuxedoPalette.redPrimaryNight(),
    redTint75 = TuxedoPalette.redTint75Night(),
    redTint25 = TuxedoPalette.redTint25Night(),
    redTint08 = TuxedoPalette.redTint08Night(),
    goldPrimary = TuxedoPalette.goldPrimaryNight(),
    goldSecondary = TuxedoPalette.goldSecondaryNight(),
    goldTint08 = TuxedoPalette.goldTint08Night(),
    goldTint25 = TuxedoPalette.goldTint25Night(),
    shadow = TuxedoPalette.shadowNight(),
    overlayDark = TuxedoPalette.overlayDarkNight(),
    overlay = TuxedoPalette.overlayNight(),
    alwaysWhite = TuxedoPalette.white(),
)

// Maps the Tuxedo colors onto a Material color scheme.
@Composable
fun colorScheme(tuxedoColors: TuxedoColors): ColorScheme {
    // The ColorScheme arguments are positional. Their order must follow the constructor's
    // parameter order, or every later role shifts. The trailing slots that take Color.Unspecified get no
    // Tuxedo color.
    return ColorScheme(
        tuxedoColors.bluePrimary,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.bluePrimary,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.bluePrimary,
        tuxedoColors.foregroundTint,
        tuxedoColors.foregroundPrimary,
        tuxedoColors.foregroundTint,
        tuxedoColors.bluePrimary,
        tuxedoColors.orangePrimary,
        tuxedoColors.alwaysWhite,
        tuxedoColors.orangeTint75,
        tuxedoColors.alwaysWhite,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.foregroundPrimary,
        tuxedoColors.backgroundRaised,
        tuxedoColors.foregroundPrimary,
        tuxedoColors.backgroundRaised,
        tuxedoColors.foregroundPrimary,
        tuxedoColors.backgroundRaised,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.foregroundPrimary,
        tuxedoColors.redPrimary,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.redTint25,
        tuxedoColors.backgroundPrimary,
        tuxedoColors.foregroundTint,
        tuxedoColors.bluePrimary,
        tuxedoColors.foregroundDisabled,
        Color.Unspecified,
        Color.Unspecified,
        tuxedoColors.backgroundPrimary,
        Color.Unspecified,
        Color.Unspecified,
        tuxedoColors.backgroundPrimary,
        Color.Unspecified,
    )
}
