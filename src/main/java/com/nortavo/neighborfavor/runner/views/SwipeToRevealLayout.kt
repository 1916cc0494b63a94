/*
 * Lets the user swipe the child_view content left to uncover a trash ImageButton that the layout
 * adds at its own end edge. During a drag the content follows the finger, moving only left of 0
 * and never past the swipe threshold. On release it animates either fully open at the threshold or
 * back to 0. The isRevealed flag, set when each animation ends, decides whether touches are
 * consumed, so taps on closed content still reach onClick and are reported to the listener along
 * with button clicks.
 */
package com.nortavo.neighborfavor.runner.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class SwipeToRevealLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
  View.OnTouchListener, View.OnClickListener {

  companion object {
    const val TAG = "SwipeToRevealLayout"
    private const val ANIMATION_DURATION_CONSTANT: Long = 250
  }

  private val imageButton = ImageButton(context)
  lateinit var contentView: View
  var swipeToRevealLayoutListener: SwipeToRevealListener? = null
  private var dX = 0f
  /**
   * Negative because the content moves left: if 50sdp is 100 px, the open position is x = -100 and
   * a release past -50 opens it.
   */
  private val swipeThreshold: Float = -context.resources.getDimension(R.dimen._50sdp)
  private val revealButtonThreshold: Double = swipeThreshold * .5
  private var isRevealed = false
  private var isSwipeAble = true

  init {
    setupImageButton()
    imageButton.setOnClickListener {
      swipeToRevealLayoutListener?.onRevealButtonClicked()
    }
  }

  private fun slideContent(translation: Float) {
    animateContentTo(translation, 0L)
  }

  private fun animateContentTo(translation: Float, duration: Long) {
    contentView.animate().run {
      x(translation)
      setDuration(duration)
      setInterpolator(LinearInterpolator())
      setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          // Exact comparison: only an animation that ends precisely at the threshold marks the
          // layout revealed, and ending at 0 clears the flag.
          isRevealed = contentView.x == swipeThreshold
        }
      })
      start()
    }
  }

  private fun setupImageButton() {
    imageButton.setBackgroundColor(ContextCompat.getColor(context, R.color.semi_transparent_black))
    imageButton.setImageResource(R.drawable.ic_favor_trash)

    context.resources.getDimension(R.dimen._50sdp).toInt().also {
      ConstraintLayout.LayoutParams(it, it).run {
        // id is this layout's own id, so the button is pinned to the parent's end, top and bottom.
        endToEnd = id
        topToTop = id
        bottomToBottom = id
        imageButton.layoutParams = ConstraintLayout.LayoutParams(this)
      }
    }

    addView(imageButton)
  }

  private fun isSwipingLeft(translation: Float): Boolean {
    return translation < 0
  }

  /**
   * Animating x changes translationX, so any offset a swipe leaves on the content makes this true.
   */
  private fun isContentMoved(v: View): Boolean {
    return !(v.translationX == 0f)
  }

  private fun isPastRevealThreshold(translation: Float): Boolean {
    return translation < revealButtonThreshold
  }

  fun isPastSwipeThreshold(translation: Float): Boolean {
    return translation < swipeThreshold
  }

  /** Public */

  fun hideContent() {
    animateContentTo(0f, ANIMATION_DURATION_CONSTANT)
  }

  /**
   * A click counts only while the content sits unshifted; a click on open or partly moved content
   * is ignored.
   */
  override fun onClick(v: View) {
    if (!isContentMoved(v)) {
      swipeToRevealLayoutListener?.onContentClicked()
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    contentView = findViewById(R.id.child_view)
    contentView.setOnTouchListener(this)
    contentView.setOnClickListener(this)
  }

  override fun onTouch(v: View, event: MotionEvent): Boolean {

    if (!isSwipeAble) {
      return false
    }

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Remember the offset between the touch point and the content's position so the content
        // moves relative to where the user touched it.
        dX = contentView.x - event.rawX
        // When closed this returns false, so the content view's own touch handling, including
        // click detection, also runs.
        return isRevealed
      }

      MotionEvent.ACTION_MOVE -> {
        // starting pt + amount we slid
        val translation = event.rawX + dX
        // Moves past the threshold or right of 0 are skipped, which keeps the content within
        // [threshold, 0).
        if (!isPastSwipeThreshold(translation)) {
          if (isSwipingLeft(translation)) {
            slideContent(translation)
          }
        }
      }

      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        // starting pt + amount we slid
        val translation = event.rawX + dX

        // Example with threshold -100: a release at -60 opens to -100, and a release at -30 closes
        // to 0.
        if (isPastRevealThreshold(translation)) {
          animateContentTo(swipeThreshold,  ANIMATION_DURATION_CONSTANT)
        } else {
          hideContent()
        }

        // Returns the state from before this release's animation ends, since isRevealed changes
        // only in onAnimationEnd.
        return isRevealed
      }
      else -> {
        return false
      }
    }

    return true
  }

  /**
   * Only sets the flag; the content's position is left as it is.
   */
  fun setRevealed(isRevealed: Boolean) {
    this.isRevealed = isRevealed
  }

  /**
   * When off, onTouch returns false for every event and the button is removed from layout.
   */
  fun setSwipeAble(value: Boolean) {
    isSwipeAble = value

    if (isSwipeAble) {
      imageButton.visibility = View.VISIBLE
    } else {
      imageButton.visibility = View.GONE
    }
  }
}
