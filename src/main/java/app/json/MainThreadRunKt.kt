package app.json

import android.os.Handler
import android.os.Looper

/**
 * Runs [block] with the receiver on the main thread: at once when already there, else posted to it.
 */
fun <T> T.runOnMainThread(block: (T) -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block(this)
    } else {
        Handler(Looper.getMainLooper()).post { block(this) }
    }
}
