/*
 * Pops an image view in or out. Each fade is a property animation of alpha, and when it starts it
 * launches two spring animations that grow scaleX and scaleY from half of their spring target to
 * the target. The fade and the springs run side by side, and the end callback of the fade stops
 * the springs. Detaching from the window cancels the fade and both springs. The caller's listener
 * is forwarded from each callback.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.nortavo.neighborfavor.runner.utils.MathUtils

/**
 * Image view that uses Dynamic Animation library to "pop" up with a spring
 */
class SpringImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    companion object {
        /**
         * Used as the fade duration in milliseconds, not as a delay; the actual start delay comes
         * from the caller.
         */
        const val DEFAULT_ANIMATION_DELAY = 300L
        const val FRICTION = 20.17F
        const val TENSION = 381.47F
        const val DEFAULT_SCALE = 0.5F
        /**
         * Computed once by MathUtils from FRICTION and TENSION, and TENSION is also used directly
         * as the stiffness, so changing either constant changes the spring's behavior.
         */
        private val DAMPING_RATIO = MathUtils.computeRatio(FRICTION, TENSION)
        private val DEFAULT_INTERPOLATOR = PathInterpolatorCompat.create(0.25F, 0.1F, 0.25F, 1F)
    }

    /**
     * The spring's final position is scaleX at construction time and its start is half of it; for
     * example, a scaleX of 1 gives a spring from 0.5 to 1.
     */
    private val xBounce: SpringAnimation = SpringAnimation(this, DynamicAnimation.SCALE_X, scaleX).apply {
        setStartValue(scaleX * DEFAULT_SCALE)
        spring.dampingRatio = DAMPING_RATIO
        spring.stiffness = TENSION
    }
    private val yBounce: SpringAnimation = SpringAnimation(this, DynamicAnimation.SCALE_Y, scaleY).apply {
        setStartValue(scaleY * DEFAULT_SCALE)
        spring.dampingRatio = DAMPING_RATIO
        spring.stiffness = TENSION
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelSprings()
    }

    /**
     * Cancels the alpha animation first, so its listener's cancel callback can run, and then stops
     * both springs.
     */
    private fun cancelSprings() {
        ViewCompat.animate(this).cancel()
        xBounce.cancel()
        yBounce.cancel()
    }

    /**
     * Animates the view to alpha 0 while springing its scale up from half size;
     * alpha is reset to 1 once the animation ends or is cancelled
     */
    fun fadeOut(delayMillis: Long, listener: ViewPropertyAnimatorListener?) {
        ViewCompat.animate(this)
            .alpha(0f)
            .setDuration(DEFAULT_ANIMATION_DELAY)
            .setStartDelay(delayMillis)
            .setInterpolator(DEFAULT_INTERPOLATOR)
            .setListener(object: ViewPropertyAnimatorListener{
                override fun onAnimationEnd(view: View) {
                    xBounce.cancel()
                    yBounce.cancel()
                    listener?.onAnimationEnd(view)
                    // Alpha is restored only after the caller's listener runs, so the listener
                    // still sees the view fully transparent.
                    alpha = 1f
                }

                override fun onAnimationCancel(view: View) {
                    listener?.onAnimationCancel(view)
                    alpha = 1f
                }

                override fun onAnimationStart(view: View) {
                    // Setting the start value on each run makes the spring begin at half of its
                    // target rather than at the current scale, so repeated fades bounce from the
                    // same size.
                    xBounce.setStartValue(xBounce.spring.finalPosition * DEFAULT_SCALE)
                    yBounce.setStartValue(yBounce.spring.finalPosition * DEFAULT_SCALE)
                    xBounce.start()
                    yBounce.start()
                    listener?.onAnimationStart(view)
                }
            })
            .start()
    }

    /**
     * Animates the view as alpha 1 while simultaneously increasing the view's size
     */
    fun fadeIn(delay: Long, listener: ViewPropertyAnimatorListener?) {
        ViewCompat.animate(this)
            .alpha(1f)
            .setDuration(DEFAULT_ANIMATION_DELAY)
            .setStartDelay(delay)
            .setInterpolator(DEFAULT_INTERPOLATOR)
            .setListener(object: ViewPropertyAnimatorListener{
                override fun onAnimationEnd(view: View) {
                    xBounce.cancel()
                    yBounce.cancel()
                    // After the springs are cancelled, scale is set to each spring's target, so
                    // the view ends at full size even if the springs had not settled within the
                    // fade's duration.
                    scaleX = xBounce.spring.finalPosition
                    scaleY = yBounce.spring.finalPosition
                    listener?.onAnimationEnd(view)
                }

                override fun onAnimationCancel(view: View) {
                    listener?.onAnimationCancel(view)
                }

                override fun onAnimationStart(view: View) {
                    xBounce.setStartValue(xBounce.spring.finalPosition * DEFAULT_SCALE)
                    yBounce.setStartValue(yBounce.spring.finalPosition * DEFAULT_SCALE)
                    xBounce.start()
                    yBounce.start()
                    listener?.onAnimationStart(view)
                }
            })
            .start()
    }
}
