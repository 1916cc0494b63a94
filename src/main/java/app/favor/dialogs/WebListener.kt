/*
 * Callback contract: load a given web address, or close.
 */
package app.favor.dialogs

open interface WebListener {
    abstract fun loadUrl(webAddress: String)

    abstract fun close()
}
