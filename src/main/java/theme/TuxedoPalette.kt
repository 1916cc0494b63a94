package theme

import androidx.compose.ui.graphics.Color

/**
 * The raw colours behind lightColors and darkColors. A tint entry is its primary colour at 75, 25 or
 * 8 percent opacity.
 */
object TuxedoPalette {
    private val blueDay = Color(0xFF1F6FEB)
    private val blueNight = Color(0xFF5A9BFF)
    private val greenDay = Color(0xFF1E8E3E)
    private val greenNight = Color(0xFF4CC26B)
    private val yellowDay = Color(0xFFF2C200)
    private val yellowNight = Color(0xFFFFD83D)
    private val orange = Color(0xFFF29900)
    private val redDay = Color(0xFFD93025)
    private val redNight = Color(0xFFF2675D)
    private val goldDay = Color(0xFFC9A227)
    private val goldNight = Color(0xFFE0BC4C)

    private fun Color.tint(alpha: Float) = copy(alpha = alpha)

    fun white() = Color(0xFFFFFFFF)
    fun darkBlue() = Color(0xFF0B2A5B)

    fun backgroundPrimaryNight() = Color(0xFF121214)
    fun backgroundRecessedDay() = Color(0xFFF2F3F5)
    fun backgroundRecessedNight() = Color(0xFF0A0A0C)

    fun foregroundPrimaryDay() = Color(0xFF1A1A1A)
    fun foregroundSecondaryDay() = Color(0xFF5F6368)
    fun foregroundSecondaryNight() = Color(0xFFA8ABB0)
    fun foregroundDisabledDay() = Color(0xFFA8ABB0)
    fun foregroundDisabledNight() = Color(0xFF5F6368)
    fun foregroundTintDay() = Color(0xFFDADCE0)
    fun foregroundTintNight() = Color(0xFF3C3F44)

    fun bluePrimaryDay() = blueDay
    fun blueTint75Day() = blueDay.tint(0.75f)
    fun blueTint25Day() = blueDay.tint(0.25f)
    fun blueTint08Day() = blueDay.tint(0.08f)
    fun bluePrimaryNight() = blueNight
    fun blueTint75Night() = blueNight.tint(0.75f)
    fun blueTint25Night() = blueNight.tint(0.25f)
    fun blueTint08Night() = blueNight.tint(0.08f)

    fun greenPrimaryDay() = greenDay
    fun greenTint75Day() = greenDay.tint(0.75f)
    fun greenTint25Day() = greenDay.tint(0.25f)
    fun greenTint08Day() = greenDay.tint(0.08f)
    fun greenPrimaryNight() = greenNight
    fun greenTint75Night() = greenNight.tint(0.75f)
    fun greenTint25Night() = greenNight.tint(0.25f)
    fun greenTint08Night() = greenNight.tint(0.08f)

    fun yellowPrimaryDay() = yellowDay
    fun yellowTint75Day() = yellowDay.tint(0.75f)
    fun yellowTint25Day() = yellowDay.tint(0.25f)
    fun yellowTint08Day() = yellowDay.tint(0.08f)
    fun yellowPrimaryNight() = yellowNight
    fun yellowTint75Night() = yellowNight.tint(0.75f)
    fun yellowTint25Night() = yellowNight.tint(0.25f)
    fun yellowTint08Night() = yellowNight.tint(0.08f)

    fun orangePrimary() = orange
    fun orangeTint75() = orange.tint(0.75f)
    fun orangeTint25() = orange.tint(0.25f)
    fun orangeTint08() = orange.tint(0.08f)

    fun redPrimaryDay() = redDay
    fun redTint75Day() = redDay.tint(0.75f)
    fun redTint25Day() = redDay.tint(0.25f)
    fun redTint08Day() = redDay.tint(0.08f)
    fun redPrimaryNight() = redNight
    fun redTint75Night() = redNight.tint(0.75f)
    fun redTint25Night() = redNight.tint(0.25f)
    fun redTint08Night() = redNight.tint(0.08f)

    fun goldPrimaryDay() = goldDay
    fun goldSecondaryDay() = Color(0xFF8C6D0F)
    fun goldTint08Day() = goldDay.tint(0.08f)
    fun goldTint25Day() = goldDay.tint(0.25f)
    fun goldPrimaryNight() = goldNight
    fun goldSecondaryNight() = Color(0xFFB8962A)
    fun goldTint08Night() = goldNight.tint(0.08f)
    fun goldTint25Night() = goldNight.tint(0.25f)

    fun shadowDay() = Color(0x29000000)
    fun shadowNight() = Color(0x52000000)
    fun overlayDarkDay() = Color(0x99000000)
    fun overlayDarkNight() = Color(0xCC000000)
    fun overlayDay() = Color(0x66000000)
    fun overlayNight() = Color(0x99000000)
}
