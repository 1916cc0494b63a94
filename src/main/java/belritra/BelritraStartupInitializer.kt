package belritra

import android.content.Context
import androidx.startup.Initializer

/**
 * Runs the barcode-capture layer's initializer when the app starts (App Startup, declared in the
 * manifest), with the application context.
 */
class BelritraStartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        BelritraInitializer.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
