package app.chat.ui

/**
 * A listener for navigation click event of the header menu.
 * - A callback is triggered when the navigation icon is clicked.
 */
interface NavigationListener {
    /**
     * Triggered when tapping the navigation icon.
     */
    fun onNavigate()
}
