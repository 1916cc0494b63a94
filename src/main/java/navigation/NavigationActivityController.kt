package navigation

/**
 * Lets a screen restart the app from the home activity.
 */
interface NavigationActivityController {
    fun restart()
}
