/*
 * Extension functions that turn neighborhood health pill and shape DTOs into domain colors for
 * light and dark modes. Each color string is parsed with Color.parseColor. The fill and border
 * colors are also combined with an alpha from alphaToInt. A missing or invalid color is raised as
 * IllegalStateException, so the caller's catch can report it.
 */
package runner.mappers

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthColorDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthPillDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthShapeDto
import com.nortavo.neighborfavor.runner.feature.run.data.alphaToInt
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.Pill
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.Pill.PillColors
import com.nortavo.neighborfavor.runner.feature.run.domain.Poly

// Intended Top Level Function
fun NeighborhoodHealthPillDto.toPill(iconUrl: String?) = Pill(
    title,
    iconUrl?.takeUnless { it.isBlank() },
    z_order,
    light_mode.toPillColors(),
    dark_mode.toPillColors()
)

fun NeighborhoodHealthShapeDto.toShape() = Poly(
    light_mode.toPolyColors(),
    dark_mode.toPolyColors()
)

private fun NeighborhoodHealthColorDto.toPillColors(): PillColors {
    // The fifth component is skipped; a pill uses shadow, text and icon colors and takes no border
    // thickness.
    val (
        fillColor,
        fillAlpha,
        borderColor,
        borderAlpha,
        _,
        shadowColor,
        textColor,
        iconColor
    ) = this
    val fillAlphaValue = fillAlpha.alphaToInt()
    val borderAlphaValue = borderAlpha.alphaToInt()
    // These three are nullable on the DTO but required for a pill. They are checked before
    // parsing, so a missing one gets its own message.
    val shadow = shadowColor ?: error("shadow was null")
    val text = textColor ?: error("text was null")
    val icon = iconColor ?: error("icon was null")

    return try {
        PillColors(
            fillColor = ColorUtils.setAlphaComponent(Color.parseColor(fillColor), fillAlphaValue),
            borderColor = ColorUtils.setAlphaComponent(Color.parseColor(borderColor), borderAlphaValue),
            shadowColor = Color.parseColor(shadow),
            textColor = Color.parseColor(text),
            iconColor = Color.parseColor(icon)
        )
    } catch (e: IllegalArgumentException) {
        error("pillColors were invalid: ${e.message}")
    }
}

/**
 * toShape calls this once for each mode, and the thickness goes through as given.
 */
fun NeighborhoodHealthColorDto.toPolyColors(): Poly.PolyColors {
    val (
        fillColor,
        fillAlpha,
        borderColor,
        borderAlpha,
        borderThickness,
    ) = this
    val fillAlphaValue = fillAlpha.alphaToInt()
    val borderAlphaValue = borderAlpha.alphaToInt()

    return try {
        Poly.PolyColors(
            fillColor = ColorUtils.setAlphaComponent(Color.parseColor(fillColor), fillAlphaValue),
            borderColor = ColorUtils.setAlphaComponent(Color.parseColor(borderColor), borderAlphaValue),
            borderThickness = borderThickness
        )
    } catch (e: IllegalArgumentException) {
        error("polyColors were invalid: ${e.message}")
    }
}
