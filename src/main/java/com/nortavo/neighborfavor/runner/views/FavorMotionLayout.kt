/*
 * Lets transitionToState reach a state outside the current transition by switching to a matching
 * defined transition. A request for the state already shown does nothing.
 */
package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

class FavorMotionLayout : MotionLayout {

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
      context, attrs, defStyle)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  override fun transitionToState(end: Int) {
    if (end == currentState) {
      return
    }
    if (end == startState) {
      transitionToStart()
    } else if (end != endState) {
      // The first defined transition from currentState to end is used. If there is none, the
      // request is dropped.
      val transition = definedTransitions.firstOrNull { currentState == it.startConstraintSetId && end == it.endConstraintSetId }
      if (transition != null) {
        setTransition(transition)
        transitionToEnd()
      }
    } else {
      transitionToEnd()
    }
  }
}
