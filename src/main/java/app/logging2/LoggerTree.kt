/*
 * Routes Timber log calls into Logger at the matching level and uses a fixed default tag when
 * Timber supplies none. Priorities outside verbose to error, such as ASSERT, are dropped.
 */
package app.logging2

import android.util.Log
import timber.log.Timber

class LoggerTree: Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val tag = if(tag == null) "FavorLog" else tag
        when(priority) {
            Log.VERBOSE -> Logger.verboseWithFields(tag, message, t)
            Log.DEBUG -> Logger.debugWithFields(tag, message, t)
            Log.INFO -> Logger.infoWithFields(tag, message, t)
            Log.WARN -> Logger.warnWithFields(tag, message, t)
            Log.ERROR -> Logger.errorWithFields(tag, message, t)
            else -> {

            }
        }
    }


}
