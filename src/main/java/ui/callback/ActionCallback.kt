/*
 * Callback receiving an optional view and action with typed data.
 */
package ui.callback

import android.view.View
import layout.Action

interface ActionCallback<T> {
    fun onAction(view: View?, action: Action?, data: T)
}
