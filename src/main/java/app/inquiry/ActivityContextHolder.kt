/*
 * Wraps one Activity to hand out its window and application context, and builds Coil image loaders
 * with crossfade enabled.
 */
package app.inquiry

import android.app.Activity
import android.content.Context
import android.view.Window
import coil.ImageLoader

class ActivityContextHolder(private val activity: Activity) {

  fun getWindow(): Window = activity.window

  fun applicationContext(): Context = activity.applicationContext

  fun buildDialog(context: Context) = ImageLoader.Builder(context).crossfade(true).build()
}
