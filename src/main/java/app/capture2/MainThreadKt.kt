package app.capture2

import android.os.Looper
import android.view.View

/** Run [block] on the UI thread, directly if we are already on the UI thread otherwise asynchronously. */
inline fun View.runOnMainThread(noinline block: () -> Unit) {
	// On the main thread block finishes before return; otherwise it runs later via post.
	if (Looper.myLooper() == Looper.getMainLooper()) block.invoke() else post { block.invoke() }
}
