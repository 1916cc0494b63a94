package navigation

/**
 * What a screen inside the home activity may do to the activity's app bar.
 */
interface NavigationAppBarController {
    fun resetElevation()
    fun collapseHeader()
    fun setElevation2(height: Float)
}
