/*
 * A two-stage swipe-to-confirm control built on a MotionLayout with the states start, end,
 * swipe_to_confirm and confirmed. In start, a plain click on the CTA view reports onCtaClicked.
 * Once a transition finishes at end, the CTA stops taking clicks and a SwipeTouchListener moves
 * the start_to_end transition's progress with the finger. Each transition that completes at its
 * own end state chooses the next mode, so tap mode, swipe mode and the final jump to confirmed
 * follow one another through onTransitionCompleted. The host learns of outcomes only through
 * SwipeListener.
 */
package com.nortavo.neighborfavor.runner.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.thirdparty.analytics.TargetView
import kotlin.math.roundToLong

class SwipeToConfirmView : FrameLayout {

    @BindView(R.id.currentStateBackgroundTextView) lateinit var backgroundTextView: TextView
    @BindView(R.id.lockedBackgroundCTAView) lateinit var blueCTAView: View
    @BindView(R.id.end_bound) lateinit var blueBackgroundEndBound: Guideline
    @BindView(R.id.collapsed_background) lateinit var background: View
    @BindView(R.id.swipeToConfirmMotionLayout) lateinit var motionLayout: FavorMotionLayout
    @BindView(R.id.start_bound) lateinit var blueBackgroundStartBound: Guideline
    @BindView(R.id.lockedBackgroundTextView) lateinit var foregroundTextView: TextView

    var listener: SwipeListener? = null

    private val swipeTouchListener: SwipeTouchListener
    /**
     * Reports a CTA click only while the layout rests in start and this view is enabled; clicks in
     * any other state are dropped.
     */
    private val blueCTAClickListener = OnClickListener {
        if (motionLayout.currentState == R.id.start && isEnabled) {
            listener?.onCtaClicked()
        }
    }

    /**
     * Taps on the swipe text or the collapsed background count only in the end state.
     */
    private val backgroundClickListener = OnClickListener {
        if (motionLayout.currentState == R.id.end) {
            listener?.onTargetTapped(TargetView.COLLAPSED_BACKGROUND)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Binding has to come first, because the styled-attribute block below calls setButtonText and
     * setSwipeText, which write into the bound TextViews.
     */
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style) {
        View.inflate(context, R.layout.view_swipe_to_confirm, this).apply {
            ButterKnife.bind(this@SwipeToConfirmView, this)
        }

        // Attribute index 2 feeds the button text, 0 the swipe text, and 1 whether the
        // MotionLayout handles its own interaction (default true); a missing string becomes empty
        // text, and recycle runs in finally even if a read throws.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.SwipeToConfirmView, style, 0).apply {
            try {
                setButtonText(getString(2) ?: "")
                setSwipeText(getString(0) ?: "")
                motionLayout.setInteractionEnabled(getBoolean(1, true))
            } finally {
                recycle()
            }
        }

        backgroundTextView.setOnClickListener(backgroundClickListener)
        background.setOnClickListener(backgroundClickListener)

        // Built here rather than at its declaration because it needs the bound motion layout and
        // guidelines; it is attached to the CTA only later, by enableSwipeMode.
        swipeTouchListener = SwipeTouchListener(motionLayout, blueBackgroundStartBound, blueBackgroundEndBound,
            { listener?.onSwipeIncomplete() },
            { listener?.onTargetTapped(TargetView.COLLAPSED_SLIDER) }
        )

        blueCTAView.setOnClickListener(blueCTAClickListener)

        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(m: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Acting only when the finished state is the current transition's end state
                // ignores completions that settle on a transition's start side.
                if (currentId == motionLayout.endState) {
                    when (currentId) {
                        R.id.start -> enableTapMode()
                        R.id.end -> enableSwipeMode()
                        R.id.swipe_to_confirm -> finishConfirmation()
                        R.id.confirmed -> listener?.onConfirmed()
                    }
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, reversed: Boolean, progress: Float) {}
        })
    }

    /** Privates */
    private fun enableTapMode() {
        // Tap mode: the next transition runs from end back to start, and touches go back to the
        // click listener.
        motionLayout.setTransition(R.id.end_to_start)
        blueCTAView.setOnTouchListener(null)
        blueCTAView.setOnClickListener(blueCTAClickListener)
        blueCTAView.setClickable(true)
    }

    /**
     * Swipe mode: the click listener is removed and the view made non-clickable, so touches are
     * handled by the swipe listener, which moves the start_to_end transition.
     */
    private fun enableSwipeMode() {
        motionLayout.setTransition(R.id.start_to_end)
        blueCTAView.setOnClickListener(null)
        blueCTAView.setClickable(false)
        blueCTAView.setOnTouchListener(swipeTouchListener)
    }

    /**
     * The touch listener is detached first so further drags cannot change progress while the
     * layout heads to confirmed, whose completion fires onConfirmed.
     */
    private fun finishConfirmation() {
        blueCTAView.setOnTouchListener(null)
        motionLayout.transitionToState(R.id.confirmed)
    }

    fun resetToStart() {
        motionLayout.transitionToState(R.id.start)
    }

    fun moveToEnd() {
        motionLayout.transitionToState(R.id.end)
    }

    /**
     * Stops a running slide-back so its update listener stops setting progress after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        swipeTouchListener.cancelAnimation()
    }

    fun setButtonText(text: CharSequence) {
        foregroundTextView.setText(text)
    }

    /**
     * Mirrors the flag onto the CTA view before updating this view's own flag, which
     * blueCTAClickListener reads.
     */
    override fun setEnabled(enabled: Boolean) {
        blueCTAView.setEnabled(enabled)
        super.setEnabled(enabled)
    }

    fun setSwipeText(text: CharSequence) {
        backgroundTextView.setText(text)
    }

    interface SwipeListener {
        fun onConfirmed()
        fun onCtaClicked()
        fun onSwipeIncomplete()
        fun onTargetTapped(targetView: TargetView)
    }

    /**
     * Turns horizontal drags on the CTA into MotionLayout progress and, on release, either
     * finishes or rewinds the transition; in the end state it also reports single taps through
     * swipeClickedListener.
     */
    private class SwipeTouchListener(
        private val motionLayout: MotionLayout,
        private val startBound: Guideline,
        private val endBound: Guideline,
        private val incompleteListener: () -> Unit,
        private val swipeClickedListener: () -> Unit
    ) : View.OnTouchListener {

        private val gestureDetector = GestureDetector(motionLayout.context, SingleTapListener())
        private var transitionValueAnimator: ValueAnimator? = null
        private var originalX: Float = 0f
        /**
         * Pixels the CTA can travel between the two guidelines, recomputed on each ACTION_DOWN;
         * progress is drag distance divided by this value.
         */
        private var totalTravelDistance: Float = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            var consumed = true

            // Taps are detected only in the end state; a recognised single tap is reported and
            // consumed here, so it never reaches the drag handling below.
            if (motionLayout.currentState == R.id.end) {
                if (gestureDetector.onTouchEvent(event)) {
                    swipeClickedListener.invoke()
                    return consumed
                }
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    originalX = event.x
                    // Example: guidelines at x 40 and 440 with a 100 px wide CTA give 440 - 40 -
                    // 100 = 300 px of travel.
                    totalTravelDistance = endBound.x - startBound.x - v.getWidth()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Continuing the example, a drag 150 px right of the down point gives 150 /
                    // 300 = 0.5; values at or beyond 0 or 1 are ignored, so the last in-range
                    // progress stays.
                    val progress = (event.x - originalX) / totalTravelDistance
                    if (progress.toDouble() > 0 && progress.toDouble() < 1) {
                        motionLayout.setProgress(progress)
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Complete the swipe only when released past 85%, otherwise slide back
                    if (motionLayout.progress <= 0.85) {
                        animateBack()
                    } else {
                        motionLayout.transitionToEnd()
                    }
                }

                else -> consumed = false
            }

            return consumed
        }

        fun cancelAnimation() {
            transitionValueAnimator?.cancel()
        }

        private fun animateBack() {
            // A release while a slide-back is already running does not start a second animator.
            if (transitionValueAnimator?.isRunning == true) {
                return
            }

            val startProgress = motionLayout.progress
            // Scale the transition duration by how far the swipe got
            val animateDuration = (startProgress * motionLayout.getTransition(R.id.start_to_end).duration).roundToLong()
            // Example: released at 0.6 with a 500 ms transition, the rewind takes 300 ms, matching
            // the transition's own speed.
            val animator = ValueAnimator.ofFloat(startProgress, 0f).apply {
                duration = animateDuration
                addUpdateListener { motionLayout.setProgress(it.animatedValue as Float) }
                addListener(object : AnimatorListenerAdapter() {
                    // A cancelled rewind snaps progress to 0 and still reports the swipe as
                    // incomplete.
                    override fun onAnimationCancel(animation: Animator) {
                        motionLayout.setProgress(0f)
                        incompleteListener.invoke()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        incompleteListener.invoke()
                    }
                })
            }

            animator.start()
            transitionValueAnimator = animator
        }

        /**
         * Returning true here makes GestureDetector.onTouchEvent return true on the up event of a
         * tap, which onTouch treats as a tap on the slider.
         */
        class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        }
    }
}
