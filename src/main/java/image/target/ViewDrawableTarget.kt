/*
 * Load callbacks bound to a specific view of type T.
 */
package image.target

import android.view.View

interface ViewDrawableTarget<T : View> : DrawableLoadCallback {

    fun getView(): T
}
