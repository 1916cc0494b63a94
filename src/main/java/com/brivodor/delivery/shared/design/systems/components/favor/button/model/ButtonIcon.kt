package com.brivodor.delivery.shared.design.systems.components.favor.button.model

import J0.t0_2

import O0.c_2

/**
 * Placement picks where the icon sits; tint defaults to null when omitted.
 */
public data class ButtonIcon(
    val painter: c_2,
    val placement: Placement,
    val tint: t0_2? = null
) {
    public enum class Placement {
        LeftCenter, TopCenter
    }
}
