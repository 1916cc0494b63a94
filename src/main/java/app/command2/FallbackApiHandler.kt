/*
 * A single-method callback that runs a fallback API call and returns the received command, or
 * throws SendbirdException.
 */
package app.command2

import com.sendbird.android.exception.SendbirdException

fun interface FallbackApiHandler {
    @Throws(SendbirdException::class)
    fun execute(): ReceiveSbCommand
}
