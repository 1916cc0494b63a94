/*
 * Returns whatever Handler HapticsController.createHandler produces. Feedback asks for a Handler
 * on every posted call.
 */
package app.haptics

import android.os.Handler

internal object HandlerProvider {
    fun getHandler(): Handler = HapticsController.createHandler()
}
