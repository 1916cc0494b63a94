/*
 * Keeps a Toolbar in step with a NavController: it listens for destination changes, shows or hides
 * the toolbar, and sets its navigation icon, title and click handler from a type read from the
 * destination's arguments. Each change is published through two LiveData streams, one for the
 * destination and one for the chosen icon. Navigation calls by id, route or back stack pass
 * through to the controller. A notification flag swaps the top-level icon and redraws the toolbar
 * for the current entry.
 */
package app.module

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.destinationType
import com.nortavo.neighborfavor.runner.tools.navigation.shouldShowToolbar
import com.nortavo.neighborfavor.runner.utils.LogHelper

class NavCoordinator(
    private var toolbar: Toolbar,
    val navController: NavController,
    val topLevelDestinationIcon: Int,
    private val topLevelDestinationNotificationIcon: Int?,
    private val childDestinationIcon: Int,
    private val interstitialDestinationIcon: Int,
    private val navIconDefaultBehavior: View.OnClickListener
) : NavController.OnDestinationChangedListener {

    companion object {
        const val TAG = "FavorNavCoordinator"
    }

    /**
     * Holds the last destination seen by onDestinationChanged; navigate relies on it being set
     * before any id that is not a graph node is used.
     */
    private var _destinationLiveData = MutableLiveData<NavDestination>()
    val currentDestinationUpdates: LiveData<NavDestination> = _destinationLiveData

    private val _toolbarIconLiveData = MutableLiveData<Int>()
    val toolbarIconLiveData: LiveData<Int> = _toolbarIconLiveData

    private var appBarHasNotification = false
    /**
     * Only written by setDestinationIsTransitioning; nothing in this class reads it except
     * isDestinationTransitioning.
     */
    private var destinationIsTransitioning = false

    /**
     * Null when there is no back stack entry, it has no arguments, or the arguments carry no
     * destination type.
     */
    val currentNavDestinationType: NavDestinationType?
        get() =
            navController.currentBackStackEntry?.arguments
                ?.let { it.destinationType() }

    init {
        // Registering here makes every later destination change update the toolbar.
        navController.addOnDestinationChangedListener(this)
        navController.currentDestination?.id
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        LogHelper.log(
            TAG,
            "Changing destinations from ${_destinationLiveData.value?.label} to ${destination.label}"
        )
        _destinationLiveData.value = destination
        // Visibility is decided from the arguments alone, so a null Bundle goes through
        // shouldShowToolbar as well.
        toolbar.visibility = if (arguments.shouldShowToolbar()) View.VISIBLE else View.GONE
        updateToolbar(resolveIcon(destination, arguments), destination.label)
    }

    private fun resolveIcon(destination: NavDestination, arguments: Bundle?): Int {
        val destinationType = arguments?.let { it.destinationType() }

        return when (destinationType) {
            // Missing arguments or a missing type fall back to the top-level icon rather than
            // failing.
            null -> {
                LogHelper.log(
                    TAG,
                    "Did you forget to add a default destination type for ${destination.label}"
                )
                topLevelDestinationIcon
            }

            NavDestinationType.TopLevel -> resolveTopLevelIcon()
            NavDestinationType.Child -> childDestinationIcon
            NavDestinationType.Interstitial -> interstitialDestinationIcon
        }
    }

    /**
     * The notification icon needs both conditions: with the flag on but no notification icon
     * supplied, the plain top-level icon is used.
     */
    private fun resolveTopLevelIcon(): Int =
        if (appBarHasNotification && topLevelDestinationNotificationIcon != null) {
            topLevelDestinationNotificationIcon
        } else {
            topLevelDestinationIcon
        }

    fun isDestinationTransitioning(): Boolean = destinationIsTransitioning


    fun navigate(navResourceId: Int, bundle: Bundle? = null, extras: FragmentNavigator.Extras? = null) {
        // Ids found as graph nodes navigate directly; any other id must be an action on the
        // current destination, and an id matching neither does nothing.
        if (navController.graph.findNode(navResourceId) != null) {
            navigateTo(navResourceId, bundle, extras)
        } else {
            // Throws if no destination change has been received yet.
            val currentDestination = _destinationLiveData.value!!
            if (currentDestination.getAction(navResourceId) != null) {
                navigateTo(navResourceId, bundle, extras)
            }
        }
    }

    /**
     * Extras are passed only when a bundle is also given; extras without a bundle are dropped and
     * the id-only overload is used.
     */
    private fun navigateTo(navResourceId: Int, bundle: Bundle?, extras: FragmentNavigator.Extras?) =
        bundle?.let {
            extras?.let {
                navController.navigate(
                    navResourceId,
                    bundle,
                    null,
                    extras
                )
            } ?: navController.navigate(navResourceId, bundle)
        } ?: navController.navigate(navResourceId)

    fun <T : Any> navigateToRouteWithBuilder(
        route: T,
        builder: (NavOptionsBuilder.() -> Unit)? = null
    ) = navController.navigate(route, builder?.let { navOptions(it) })

    fun navigateToRoute(
        route: String,
        navOptions: NavOptions? = null
    ) = navController.navigate(route, navOptions)

    /**
     * Performs the up navigation itself and returns whether the controller reported success.
     */
    fun canNavigateBack(): Boolean = navController.navigateUp()

    fun popBackStack(destinationId: Int? = null, inclusive: Boolean = false) {
        // With no id, only the top entry is popped and inclusive is ignored.
        destinationId?.let { navController.popBackStack(it, inclusive) } ?: navController.popBackStack()
    }

    fun popBackStackToRoute(route: String? = null, inclusive: Boolean = false) {
        route?.let { navController.popBackStack(it, inclusive) } ?: navController.popBackStack()
    }

    fun setAppBarHasNotification(value: Boolean) {
        // Unchanged values return early so the toolbar is not redrawn needlessly.
        if (value == appBarHasNotification) return
        appBarHasNotification = value

        // Redraws only when there is a current entry with arguments; otherwise the new flag takes
        // effect on the next destination change.
        navController.currentBackStackEntry?.let { navBackStackEntry ->
            navBackStackEntry.arguments?.let { bundle ->
                updateToolbar(
                    resolveIcon(navBackStackEntry.destination, bundle),
                    navBackStackEntry.destination.label
                )
            }
        }
    }

    fun setDestinationIsTransitioning(transitioning: Boolean) {
        destinationIsTransitioning = transitioning
    }

    /**
     * The default click handler is the one given at construction; passing null explicitly removes
     * the navigation click listener.
     */
    fun updateToolbar(
        navIcon: Int,
        label: CharSequence? = null,
        navBehavior: View.OnClickListener? = navIconDefaultBehavior
    ) {
        toolbar.apply {
            setNavigationIcon(navIcon)
            setTitle(label)
            setNavigationOnClickListener(navBehavior)
        }
        // Setting LiveData value directly requires calling this on the main thread.
        _toolbarIconLiveData.value = navIcon
    }

    fun setToolbarTitle(label: String) {
        toolbar.setTitle(label)
    }
}
