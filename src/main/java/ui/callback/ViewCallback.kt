/*
 * Callback receiving a view together with the element describing it.
 */
package ui.callback

import android.view.View
import layout.Element

interface ViewCallback {
    fun onView(view: View, viewParams: Element)
}
