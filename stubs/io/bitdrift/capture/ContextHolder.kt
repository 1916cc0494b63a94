// Stand-in for the bitdrift capture SDK's startup initializer (io.bitdrift:capture, not served here):
// keeps the application context for the logger.
package io.bitdrift.capture

import android.content.Context
import androidx.startup.Initializer

class ContextHolder : Initializer<Unit> {
    override fun create(context: Context) {
        appContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        @Volatile
        @JvmStatic
        var appContext: Context? = null
            internal set
    }
}
