package navigation

/**
 * What a screen inside the home activity may do to the activity's app bar.
 */
interface NavigationAppBarController {
    fun resetElevation()
    fun collapseHeader()
    fun setElevation2(height: Float)
    /** Back, as the system back button would do it. */
    fun onBackPressed()
    /** Opens the home activity's navigation drawer. */
    fun openDrawer()
}
