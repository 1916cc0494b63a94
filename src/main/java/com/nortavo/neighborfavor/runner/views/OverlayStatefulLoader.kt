/*
 * A full-screen overlay that fades in to 0.9 alpha with a spinning loader and a message, then
 * swaps to a terminal icon that fades in and out before the overlay fades itself away. showLoading
 * starts the spin and the fade-in. showTerminal pauses the spin once the terminal fade-in begins,
 * and passes the caller's listener on together with terminalEndListener so that hide runs after
 * the fade-out. hide pauses the spinner, clears the message and sets the view GONE after a 300 ms
 * fade. The attach and detach hooks stop the endless spin while off-window and restart it if it
 * was turning.
 */
package com.nortavo.neighborfavor.runner.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationListener
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.model.TerminalView

/**
 * Overlay that shows a loading spinner and then a terminal state.
 */
class OverlayStatefulLoader(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
TerminalView {
    /**
     * Milliseconds, used both as one full spinner turn and as the terminal fade-out duration.
     */
    private val DEFAULT_DURATION = 1000L

    @BindView(R.id.loader_message)
    lateinit var loaderMessage: TextView
    @BindView(R.id.loader_animation_image)
    lateinit var loadingImageView: ImageView
    @BindView(R.id.loader_animation_spinner)
    lateinit var loadingSpinner: ImageView
    @BindView(R.id.loader_terminal_image)
    lateinit var terminalImageView: SpringImageView


    /**
     * Ends just short of 360 because 0 and 360 degrees look the same, so each loop would otherwise
     * draw that angle twice. It repeats forever and is paused, or cancelled when the view detaches.
     */
    private val rotateAnimation = ValueAnimator.ofFloat(0f, 359.9f).apply {
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        duration = DEFAULT_DURATION
        addUpdateListener {
            loadingSpinner.rotation = it.animatedValue as Float
        }
    }

    /**
     * Set on detach only when the spin was running and not paused, so a paused spinner stays
     * stopped after reattach.
     */
    private var resumeSpinOnAttach = false

    /**
     * Shared by every showTerminal call, so the overlay hides whether the terminal fade-out ends
     * or is cancelled.
     */
    private val terminalEndListener = object: AnimationListener() {
        override fun onAnimationCancel(view: View) = hide()
        override fun onAnimationEnd(view: View) = hide()
    }

    init {
        View.inflate(context, R.layout.overlay_stateful_loader, this)
        ButterKnife.bind(this)

        // Starts fully transparent until showLoading fades it in.
        alpha = 0f
    }

    override fun showLoading(loadingMessage: String?) {
        rotateAnimation.start()

        loadingSpinner.visibility = View.VISIBLE
        loadingImageView.visibility = View.VISIBLE
        loaderMessage.text = loadingMessage ?: ""
        // Ensure terminal screen not visible
        terminalImageView.visibility = View.GONE

        // A clickable overlay consumes touches, so views underneath cannot be tapped while it
        // shows.
        isClickable = true
        // Resetting to 0 makes a repeated call fade in again instead of starting from the current
        // alpha.
        alpha = 0f
        visibility = View.VISIBLE
        // setListener replaces the view animator's previous listener, so an earlier hide fade
        // cannot set the view GONE after this fade-in.
        animate().alpha(0.9f)
            .setDuration(300)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    alpha = 0.9f
                }
            }).start()
    }

    override fun showTerminal(state: TerminalState, animationListener: AnimationListener?) {
        isClickable = true
        // Fade in terminal
        terminalImageView.fadeIn(0, object: AnimationListener() {
            // A cancelled fade-in skips the fade-out and the caller's listener and hides the
            // overlay directly.
            override fun onAnimationCancel(view: View) = hide()

            // The swap happens at fade-in start, so the icon, message and hidden spinner change
            // together as the terminal appears.
            override fun onAnimationStart(view: View) {
                terminalImageView.setImageResource(state.icon)
                loaderMessage.text = state.message ?: ""
                rotateAnimation.pause()
                // Show terminal image, hide loading views
                terminalImageView.visibility = View.VISIBLE
                loadingSpinner.visibility = View.GONE
                loadingImageView.visibility = View.GONE
            }

            override fun onAnimationEnd(view: View) {
                // Fade out terminal
                terminalImageView.fadeOut(
                    DEFAULT_DURATION,
                    TerminalListenerChain(
                        listOf(animationListener, terminalEndListener).toTypedArray()
                    )
                )
            }
        })
    }

    override fun hide() {
        // Fade out... then listener handles remaining post-fade code
        animate().alpha(0f)
            .setDuration(300)
            .setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Pausing keeps the current angle, and the next showLoading starts the spin
                    // again.
                    rotateAnimation.pause()
                    loaderMessage.text = ""
                    visibility = View.GONE
                    isClickable = false
                }
            }).start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeSpinOnAttach) {
            resumeSpinOnAttach = false
            rotateAnimation.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Recorded before cancel, because cancelling ends the run and isRunning would then be
        // false.
        resumeSpinOnAttach = rotateAnimation.isRunning && !rotateAnimation.isPaused
        rotateAnimation.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * A resource id of 0 means no message, which showLoading shows as empty text.
     */
    fun showLoadingResId(loadingResId: Int) = showLoading(
        if (loadingResId == 0) null else context.resources.getString(loadingResId)
    )

    enum class State {
        LOADING, SUCCESS, ERROR
    }
}
