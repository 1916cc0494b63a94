package animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * A ViewPropertyAnimatorListener that passes each callback on to the given listeners (nulls skipped), in order.
 * Subclasses override only the callbacks they need.
 */
open class AnimationListener(vararg listeners: ViewPropertyAnimatorListener?) : ViewPropertyAnimatorListener {

    private val listeners = listeners.filterNotNull()

    override fun onAnimationStart(view: View) {
        listeners.forEach { it.onAnimationStart(view) }
    }

    override fun onAnimationEnd(view: View) {
        listeners.forEach { it.onAnimationEnd(view) }
    }

    override fun onAnimationCancel(view: View) {
        listeners.forEach { it.onAnimationCancel(view) }
    }
}
