/*
 * Builds a Compose outline by tracing one path clockwise from the top-left corner; the pinched
 * side sections scale with the laid-out height, while their inset depth stays fixed at the given
 * radius.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Rectangle whose left and right edges curve inward by [cornerRadius] along their middle part. */
class CurvedEdgeShape(private val cornerRadius: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            reset()

            lineTo(size.width, 0f)

            // The control point sits at the inset x, so the corner bends inward; with width 100,
            // height 90 and radius 10, the curve ends at (90, 29.7).
            quadraticTo(size.width - cornerRadius, 0f, size.width - cornerRadius, size.height * 0.33f)

            lineTo(size.width - cornerRadius, size.height * 0.66f)

            quadraticTo(size.width - cornerRadius, size.height, size.width, size.height)

            lineTo(0f, size.height)

            quadraticTo(cornerRadius, size.height, cornerRadius, size.height * 0.66f)

            lineTo(cornerRadius, size.height * 0.33f)

            // No moveTo is issued, so the path began at the origin, and this curve brings it back
            // there.
            quadraticTo(cornerRadius, 0f, 0f, 0f)
        }

        return Outline.Generic(path)
    }
}
