package com.nortavo.neighborfavor.runner.extensions

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes

/**
 * Extension to close a virtual keyboard associated with the view
 */
fun View.hideKeyboard() {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Flags 0 means the call is not limited to a keyboard that was shown implicitly.
  imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Extension method to inflate a layout into this [ViewGroup]
 *
 * @param layoutRes the layout resource id to inflate
 * @return a new [View] of the top level inflated layout view
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
  // With attachToRoot false, the parent only supplies layout params, and the caller must add the
  // view.
  return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Extension to set the given [block] as the [View.OnClickListener] [block] kotlin representation
 *
 * @param block the [block] to execute when the [View] is clicked
 */
fun View.setClickAction(block: () -> Unit) {
  // Replaces any listener already set on the view.
  setOnClickListener {
    block()
  }
}

fun View.setDebouncedClickListener(debounceTime: Long = 1000L, action: () -> Unit) {
  this.setOnClickListener(object : View.OnClickListener {

    // Starts at 0, so the first click passes.
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
      // Clicks within debounceTime ms of the last handled click are dropped. With the default of
      // 1000, a tap 600 ms later is ignored.
      if(SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
        return
      }
      else {
        action()
        // The time is stored after action returns, so the window is measured from the end of the
        // action.
        lastClickTime = SystemClock.elapsedRealtime()
      }
    }
  })
}

/**
 * Attempt explicit focus on the [View] and show the virtual keyboard
 *
 * @param context the context to use to retrieve the [InputMethodManager]
 */
fun View.showKeyboard(context: Context) {
  // Focus comes first so the keyboard attaches to this view.
  requestFocus()
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
