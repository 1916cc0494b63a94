package app.broadcast

/**
 * Listener interface for app foreground/background state changes.
 */
interface AppStateListener {
    /**
     * ForegroundTracker calls these only when the tracked state actually changes.
     */
    fun onBackground()
    fun onForeground()
}
