package com.nortavo.neighborfavor.runner.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Animations of the app's loading spinners.
 */
object SpinnerAnimations {
    private const val ROTATION_DURATION_MS = 1000L

    /**
     * Starts turning [view] about its centre, one full turn a second, for as long as it is shown.
     */
    @JvmStatic
    fun createRotateAnimation(view: View): RotateAnimation {
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = ROTATION_DURATION_MS
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
        return animation
    }
}
