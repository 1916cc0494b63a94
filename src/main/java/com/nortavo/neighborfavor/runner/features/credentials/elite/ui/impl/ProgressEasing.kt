/*
 * Defines one shared cubic Bézier easing curve from four fixed control-point coordinates, which
 * the performance metric view model passes to its progress tween.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.CubicBezierEasing

internal object ProgressEasing {

    private const val EASING_FACTOR_A = 0.53f

    private const val EASING_FACTOR_B = -0.1f

    private const val EASING_FACTOR_C = 0.46f

    private const val EASING_FACTOR_D = 1.0f

    val easing = CubicBezierEasing(
        EASING_FACTOR_A,
        EASING_FACTOR_B,
        EASING_FACTOR_C,
        EASING_FACTOR_D,
    )
}
