/*
 * Bundles a painter, a placement of LeftCenter or TopCenter, and an optional tint that defaults to
 * null.
 */
package com.brivodor.delivery.shared.design.systems.components.favor.button.model

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.graphics.painter.Painter

public data class ButtonIcon(
    val painter: Painter,
    val placement: Placement,
    val tint: Color? = null
) {
    public enum class Placement {
        LeftCenter, TopCenter
    }
}
