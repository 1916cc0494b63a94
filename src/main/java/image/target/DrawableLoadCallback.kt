/*
 * Receives drawable load events, each method a no-op by default.
 */
package image.target

import android.graphics.drawable.Drawable

interface DrawableLoadCallback {

    fun onResourceReady(result: Drawable?) {}

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(error: Drawable?) {}
}
