/*
 * Callbacks for reporting completion, cancellation, an error message or shown content.
 */
package app.chat.ui

interface ChannelViewCallbacks {
    fun onDone()

    fun onCancel()

    fun showError(message: String)

    fun showContent()
}
