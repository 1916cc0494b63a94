/*
 * Hosts the app's navigation graph and drawer, and is the single listener that many screens call
 * back into for routing, toolbar, loading and map requests. onCreate binds views, builds the graph
 * rooted at "/run" and wraps the NavController in a NavCoordinator that every later navigation
 * call goes through, so setupNavigation must run before the drawer setup, the back callbacks or
 * any callback method. View model state, events, dialogs and routes arrive as coroutine flows
 * collected per lifecycle state. Warnings and announcements arrive as Rx streams that live only
 * between onStart and onStop. Back presses are settled by three OnBackPressedCallbacks whose
 * enabled flags follow transitions, the drawer and the current destination type.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import butterknife.BindView
import butterknife.ButterKnife
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.TitleUpdateEvent
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment.AnnouncementListener
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.extensions.getCheckedItem
import com.nortavo.neighborfavor.runner.extensions.showDialog
import com.nortavo.neighborfavor.runner.feature.BaseToolbarFragment.ToolbarListener
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment.InstantPayListener
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment.DebitCardFlowListener
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment.DepositPreferencesFragmentListener
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsDestination
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsScreenDestination
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment.UserSettingsFragmentListener
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment.EarningsWebFragmentListener
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.EmptyModel
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragment.AnnouncementClickListener
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment.EditMessageTemplateFragmentListener
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment.MessageTemplateListener
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheet.MessageTemplateOptionsListener
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel
import com.nortavo.neighborfavor.runner.profile.ProfileFragment.ProfileFragmentListener
import com.nortavo.neighborfavor.runner.services.connectivity.NetworkState
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator
import com.nortavo.neighborfavor.runner.tools.navigation.destinationType
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.MapIntentFactory
import com.nortavo.neighborfavor.runner.utils.MapsIntents
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Subscriber
import app.notification.NotificationStatusProvider
import environment.ApiEnvironment
import app.module.NavCoordinator
import app.module.TransitionListener
import app.flow.CoroutineLauncher
import ui.events.EliteRunnerCredentialDescriptor
import events.NavigationActivityEvent
import events.SessionSatisfactionEvent
import logging.Logger
import navigation.AlternateNavigationTarget
import preferences.Preference
import promos.PromosDestination
import app.session.satisfaction.MivaTraResponse
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import animation.AnimationListener
import android.provider.Settings
import user.UserInfo
import user.UserInfoSource
import app.favor.dialogs.WebListener

/**
 * The main activity for the app.
 */
@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity(),
    TransitionListener,
    EditMessageTemplateFragmentListener,
    WebListener,
    MessageTemplateListener,
    MessageTemplateOptionsListener,
    ProfileFragmentListener,
    RunnerView,
    UserSettingsFragmentListener,
    AnnouncementClickListener,
    DebitCardFlowListener,
    DepositPreferencesFragmentListener,
    InstantPayListener,
    EarningsWebFragmentListener,
    ToolbarListener,
    AnnouncementListener,
    NavigationCallbacks {

    //region View binding

    @BindView(R.id.appbar)
    lateinit var appbar: AppBarLayout

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.nav_view)
    lateinit var navigationView: NavigationView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: OverlayStatefulLoader

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Header view at index 0 of the navigation view, assigned in initDrawer; bindUserInfoToDrawer
     * reads it, so user info can only be bound once initDrawer has run, which onCreate ensures by
     * starting that collection afterwards.
     */
    private lateinit var drawerHeader: View
    /**
     * The badges are the menu items' action views, assigned in initBadges; one stays null if its
     * item has no action view, and styleBadge then skips it.
     */
    internal var announcementBadge: TextView? = null
    internal var favorsBadge: TextView? = null
    internal var settingBadge: TextView? = null
    /**
     * Created in onCreate with indefinite length, so it stays on screen until its OK action, a
     * connected network event or onStart finding a connection dismisses it.
     */
    private lateinit var connectivitySnackBar: Snackbar

    //endregion
    //region Dependencies
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var preferencesManager: PreferenceStore

    @Inject
    lateinit var userInfoProvider: UserInfoSource

    @Inject
    lateinit var navigationConfigurator: NavGraphPopulator

    @Inject
    lateinit var logoutInteractor: LogoutInteractor

    @Inject
    lateinit var appBarNotificationStateProvider: NotificationStatusProvider

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var favorRepository: FavorRepository

    private val announcementsViewModel: AnnouncementViewModel by viewModels()

    /**
     * Pending announcements, replaced as a whole on each emission and consumed one at a time by
     * showNextAnnouncement.
     */
    private val announcementQueue = LinkedList<Announcement>()
    internal lateinit var navCoordinator: NavCoordinator
    /**
     * True while an announcement taken from the queue is on screen; a new emission then only
     * refills the queue instead of navigating again.
     */
    private var showingBlockingAnnouncements = false

    internal val navigationActivityViewModel: NavigationActivityViewModel by viewModels()

    // Swallows back presses while a fragment transition is running.
    private val fragmentTransitionCallback = object : OnBackPressedCallback(false) {
        // The empty body is the whole effect: while this callback is enabled it consumes the
        // press, so neither the drawer callback nor the NavController sees it.
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Enabled only while the drawer is open (see initDrawer), so back closes the drawer before any
     * screen is popped.
     */
    private val drawerCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Enabled on top-level destinations other than "/run". For example, back on "/earnings"
     * returns to "/run"; on "/run" itself the callback is off and the press goes to the next
     * enabled callback or the default handling.
     */
    private val topLevelDestinationCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            navCoordinator.popBackStackToRoute("/run")
        }
    }

    /**
     * Returned by getScreenId.
     */
    private val screenId = "navigation"

    //endregion
    //region state
    private var compositeSubscription: CompositeSubscription? = null
    private lateinit var apiEnv: ApiEnvironment
    /**
     * Assigned in onCreate from the preference store and read on each onResume.
     */
    private lateinit var permissionsAskedCount: Preference<Int?>

    /**
     * Builds the graph with "/run" as its start route and lets NavGraphPopulator add its
     * destinations to the same builder before build(), so those destinations are part of the graph
     * the controller receives.
     */
    @SuppressLint("CheckResult")
    private fun setupNavigation() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        val navController = navHost.navController
        // The third argument is the route of the graph itself, left null; only the start
        // destination route is given.
        val graph = NavGraphBuilder(navController.navigatorProvider, "/run", null)
        graph.registerAllDestinations()
        navigationConfigurator.populate(
            this,
            AlternateNavigationTarget,
            graph
        )

        navController.graph = graph.build()
        setSupportActionBar(toolbar)
        // Makes sure "Up" navigation is disabled on all destinations
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Every navigation and toolbar change in this class goes through this coordinator. The
        // click listener from getClickListener reads navCoordinator only when clicked, so handing
        // it over during construction is fine.
        navCoordinator = NavCoordinator(
            toolbar, navController,
            R.drawable.ic_menu,
            R.drawable.ic_back_button_selectable_background,
            R.drawable.ic_close_button_selectable_background,
            R.drawable.ic_drawer_badge,
            getClickListener()
        )

        // Runs on every destination change: syncs the drawer's checked item and decides whether
        // back should jump to "/run". destinationType() reads the type from the arguments bundle;
        // a null bundle gives a null type, which disables the callback.
        navController.addOnDestinationChangedListener { _, navDestination, bundle ->
            updateMenuCheckedState(navDestination)
            val type = bundle?.destinationType()
            topLevelDestinationCallback.isEnabled =
                NavDestinationType.TopLevel == type && "/run" != navDestination.route
        }

        // Web destinations take their toolbar title from the "dynamicTitle" argument; a missing
        // argument or bundle yields an empty title rather than keeping the previous screen's
        // title.
        navController.addOnDestinationChangedListener { _, destination, bundle ->
            if (destination.route?.contains("/web") == true) {
                toolbar.title = bundle?.getString("dynamicTitle", "") ?: ""
            }
        }

        // Each destination starts with the default gray bars; a screen that wants other colors has
        // to set them after it is shown.
        navController.addOnDestinationChangedListener { _, _, _ ->
            applyDefaultStatusColors()
        }
    }

    /**
     * Mirrors isLoading from the view model into the overlay loader while started; the collection
     * is cancelled at stop and started again at the next start.
     */
    private fun observeUiState() {
        with(CoroutineLauncher) {
            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    navigationActivityViewModel.uiState.collect { uiState ->
                        setLoading(uiState.isLoading)
                    }
                }
            }
        }
    }

    /**
     * Passes the four values that sendAnalyticsEvent supplies straight to the analytics manager
     * together with the element id; the third and fourth are asserted non-null, so a null there
     * throws instead of sending.
     */
    private fun trackNavigationClick(elementId: String) {
        sendAnalyticsEvent { s,
                             s2,
                             s3,
                             s4 ->

            mRunnerAnalyticsManager.trackElementClick(
                this,
                s,
                s2,
                s3!!,
                s4!!,
                elementId,
            )
        }
    }

    /**
     * Applies one shared style to a drawer badge; textColor is a color resource id resolved here,
     * and a null badge is skipped.
     */
    private fun styleBadge(badge: TextView?, textColor: Int) {
        badge?.apply {
            gravity = Gravity.CENTER_VERTICAL
            typeface = ResourcesCompat.getFont(this@NavigationActivity, R.font.open_sans_bold)
            setTextColor(getColor(textColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_x_small))
            isAllCaps = true
        }
    }

    private fun showTitleResource(@StringRes title: Int) {
        setToolbarTitle(getString(title))
    }

    /**
     * Sets the title of the current screen.
     */
    private fun setToolbarTitle(title: String) {
        navCoordinator.setToolbarTitle(title)
    }

    //region life-cycle
    override fun getLayoutResId(): Int {
        return R.layout.activity_navigation
    }

    /**
     * Register back button callback and listeners required to intercept back navigation.
     */
    private fun registerBackCallbacks() {
        // The dispatcher tries the most recently added enabled callback first, so the transition
        // callback wins, then the drawer, then the top-level one. For example, back during a
        // transition with the drawer open is swallowed rather than closing the drawer.
        onBackPressedDispatcher.addCallback(this, topLevelDestinationCallback)
        onBackPressedDispatcher.addCallback(this, drawerCallback)
        onBackPressedDispatcher.addCallback(this, fragmentTransitionCallback)
    }

    /**
     * Check if the current screen is the active fragment.
     * @return true if the current fragment is at its root/top level
     */
    private fun isAtTopLevel(): Boolean {
        return NavDestinationType.TopLevel == navCoordinator.currentNavDestinationType
    }

    /**
     * Takes the head of the queue and shows it as a route, or clears the flag when the queue is
     * empty. Example: an emission [A, B] shows A and leaves [B]; closing A through
     * onAnnouncementClosed shows B; closing B finds nothing and sets the flag to false, so the
     * next emission navigates again.
     */
    private fun showNextAnnouncement() {
        val announcement = announcementQueue.poll()
        if (announcement != null) {
            showingBlockingAnnouncements = true
            showTitleBarForSubPage(true)
            val announcementUrl = AnnouncementFragment.buildAnnouncementUrl(announcement)

            // launchSingleTop keeps an announcement route that is already on top from being
            // stacked a second time.
            navCoordinator.navigateToRoute(
                route = announcementUrl,
                navOptions = navOptions { launchSingleTop = true },
            )

        } else {
            showingBlockingAnnouncements = false
        }
    }

    /**
     * OK action of the no-map dialog, which only needs to close.
     */
    private fun ignoreDialogConfirm(ignored: Void?) {/*ignore*/
    }

    /**
     * OK action of the unsupported-device dialog, which ends the activity.
     */
    private fun finishOnConfirm(ignored: Void?) {
        finish()
    }

    private fun showNoMapAppDialog() {
        SimpleFavorDialog.Builder(this, R.string.error_badmessage_title, R.string.error_navigation_unavailable)
            .addAction(SimpleFavorDialog.Action(getString(R.string.action_ok), this::ignoreDialogConfirm, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Both the OK action and the dismiss listener report to the view model, so closing the dialog
     * by back or by touching outside counts the same as confirming.
     */
    internal fun showBlockingDialog(title: Int, description: Int) {
        val dialog = SimpleFavorDialog.Builder(this, title, description)
            .addAction(SimpleFavorDialog.Action(getString(R.string.dialog_ok), this::onBlockingDialogConfirm, true))
            .setCancelable2(true)
            .build()

        dialog.setOnDismissListener(this::onBlockingDialogDismiss)
        dialog.show()
    }

    private fun onBlockingDialogConfirm(ignored: Void?) {
        navigationActivityViewModel.onDialogDismissed()
    }

    private fun onBlockingDialogDismiss(d: DialogInterface) {
        navigationActivityViewModel.onDialogDismissed()
    }

    /**
     * Adds to the current composite, so it must run after onStart creates one; with a null
     * composite the safe call skips the whole argument, and nothing is subscribed at all.
     */
    private fun subscribeToAnnouncements() {
        compositeSubscription?.add(
            announcementsViewModel.observeAnnouncements()
                .subscribe(object : Subscriber<List<Announcement>?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        LogHelper.logException(e, "Error with getting bossy market announcements")
                    }

                    // A null list is ignored; a non-null one, even an empty one, replaces the
                    // queue. While an announcement is already showing, the new queue is used only
                    // when that one is closed.
                    override fun onNext(t: List<Announcement>?) {
                        t?.let {
                            announcementQueue.clear()
                            announcementQueue.addAll(it)

                            if (!showingBlockingAnnouncements) {
                                showNextAnnouncement()
                            }
                        }
                    }
                })
        )
    }

    private val notificationWarningsViewModel by viewModels<NotificationWarningsViewModel>()

    /**
     * Both warning streams feed one subscriber and are delivered on the main thread, because each
     * warning opens a dialog.
     */
    private fun subscribeToWarnings() {
        compositeSubscription?.addAll(
            Observable
                .merge(
                    notificationWarningsViewModel.getUnknownWarnings(),
                    notificationWarningsViewModel.getAutomatedOrderWarnings(),
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Warning>() {
                    override fun onNext(warning: Warning?) {
                        if (warning != null) {
                            // Prevent continual re-triggering
                            notificationWarningsViewModel.dismissWarning(warning)

                            warning.announcement.showDialog(this@NavigationActivity)
                        }
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        LogHelper.logException(e, "Error with getting notification warnings")
                    }
                })
        )
    }

    /**
     * Clears whatever item is checked, then checks one that fits the new destination: exact string
     * routes first, then typed routes and any route containing "/help". A destination that matches
     * neither, such as "/profile", leaves no item checked.
     */
    private fun updateMenuCheckedState(newDestination: NavDestination) {
        val menu = navigationView.menu

        menu.getCheckedItem()?.isChecked = false
        when (newDestination.route) {
            "/run" -> menu.findItem(R.id.nav_favors).isChecked = true
            "/announcements" -> menu.findItem(R.id.nav_announcements).isChecked = true
            "/earnings" -> menu.findItem(R.id.nav_earnings).isChecked = true
        }

        when {
            newDestination.hasRoute(PromosDestination::class) -> menu.findItem(R.id.nav_promos).isChecked = true
            newDestination.hasRoute(SettingsDestination::class) -> menu.findItem(R.id.nav_settings).isChecked = true
            newDestination.hasRoute(EliteRunnerCredentialDescriptor::class) -> menu.findItem(R.id.nav_elite_runner).isChecked = true
            newDestination.route?.contains("/help") == true -> menu.findItem(R.id.nav_help).isChecked = true
        }
    }

    /**
     * Runs on every non-null user info emission while started. The name is the first and last name
     * joined by one space in the default locale, and the placeholder serves as both the loading
     * and the error drawable.
     */
    internal fun bindUserInfoToDrawer(userInfo: UserInfo) {
        val nameView = drawerHeader.findViewById<TextView>(R.id.name)
        nameView.text = String.format(
            Locale.getDefault(), "%s %s",
            userInfo.firstName, userInfo.lastName
        )

        val image = drawerHeader.findViewById<ImageView>(R.id.image)
        val profileImageUrl = userInfo.image?.url
        val imageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
            .data(profileImageUrl)
            .target(image).apply {
                placeholder(R.drawable.image_placeholder)
                error(R.drawable.image_placeholder)
                // Both caches are keyed by the image's cacheKey instead of the URL; with no image,
                // no keys are set and Coil's defaults apply.
                userInfo.image?.let {
                    memoryCacheKey(it.cacheKey)
                    diskCacheKey(it.cacheKey)
                }
            }.build()
        imageLoader.enqueue(request)
    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows Google's own
     * error dialog. Any other error is logged and shows a dialog that cannot be cancelled and
     * whose OK finishes the activity. onResume calls this and does not use the result.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val resultCode = googleAPI.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(resultCode)) {

                val errorDialog = googleAPI.getErrorDialog(
                    this,
                    resultCode,
                    9000
                )

                errorDialog?.show()

            } else {
                LogHelper.logException(Throwable("ensurePlayServices()"), "This device is not supported.")

                SimpleFavorDialog.Builder(this, R.string.error_badmessage_title, R.string.notice_invalid_device)
                    .addAction(SimpleFavorDialog.Action(getString(R.string.action_ok), this::finishOnConfirm, true))
                    .setCancelable2(false)
                    .build()
                    .show()
            }

            return false
        }

        return true
    }

    /**
     * Toolbar navigation icon click: opens the drawer on top level destinations, otherwise navigates back.
     */
    private fun getClickListener(): View.OnClickListener {
        // Clicks during a transition are ignored. On a top-level destination the icon opens the
        // drawer; elsewhere it goes through the back dispatcher, so the enabled callbacks still
        // decide what happens.
        return View.OnClickListener {
            if (navCoordinator.isDestinationTransitioning()) {
                return@OnClickListener
            }
            if (navCoordinator.currentNavDestinationType == NavDestinationType.TopLevel) {
                drawerLayout.openDrawer(GravityCompat.START, true)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    //endregion
    //region event handlers
    @Suppress("SameParameterValue")
    internal fun handleUiEvent(event: NavigationActivityEvent) {
        // Only session satisfaction events are handled; any other event type falls through the
        // when and is ignored.
        when (event) {
            is SessionSatisfactionEvent -> {
                showMivaTra(event.mivaTraResponse)
            }
        }
    }

    /**
     * Shown only when no fragment with this tag exists and the activity is at least started, so a
     * duplicate event, or one collected while the activity is merely created, is dropped rather
     * than queued.
     */
    private fun showMivaTra(mivaTraResponse: MivaTraResponse) {
        if (supportFragmentManager.findFragmentByTag("tag:session_satisfaction") == null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val mivaTraFragment = MivaTraFragment.newInstance(mivaTraResponse)
            mivaTraFragment.show(supportFragmentManager, "tag:session_satisfaction")
        }
    }

    /**
     * Sets both the status bar and the navigation bar to gray, then reconfigures the system bars
     * through refresh.
     */
    private fun applyDefaultStatusColors() {
        setStatusColor(R.color.gray)
        setTint(R.color.gray)
        refresh()
    }

    //endregion
    //region init
    private fun initBadges() {
        // Runs after setupNavigation and initDrawer in onCreate; a null action view gives a null
        // badge, and a non-TextView action view would fail the cast.
        announcementBadge = navigationView.menu.findItem(R.id.nav_announcements).actionView as TextView?
        favorsBadge = navigationView.menu.findItem(R.id.nav_favors).actionView as TextView?
        settingBadge = navigationView.menu.findItem(R.id.nav_settings).actionView as TextView?

        styleBadge(announcementBadge, R.color.deep_sky_blue)
        styleBadge(settingBadge, R.color.deep_sky_blue)
        styleBadge(favorsBadge, R.color.green)
    }

    /**
     * Set the color of the scrim that obscures content when the drawer is open.
     */
    private fun initDrawer() {
        drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.drawer_scrim))
        // Favors starts checked, matching the "/run" start destination.
        navigationView.setCheckedItem(R.id.nav_favors)

        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                drawerCallback.isEnabled = true
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerCallback.isEnabled = false
            }
        })

        // The header view is kept for bindUserInfoToDrawer; tapping it closes the drawer, shows
        // the action bar and opens the profile.
        drawerHeader = navigationView.getHeaderView(0)
        drawerHeader.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START, true)
            showTitleBarForSubPage(true)
            navCoordinator.navigateToRoute("/profile")
        }

        navigationView.setNavigationItemSelectedListener { item ->
            if (item.isChecked) {
                drawerLayout.closeDrawer(GravityCompat.START, true)
                return@setNavigationItemSelectedListener true
            }
            drawerLayout.closeDrawer(GravityCompat.START, true)
            val itemId = item.itemId
            // Every item except favors opens a sub page with the action bar shown; favors instead
            // pops back to "/run".
            if (R.id.nav_favors != itemId) {
                showTitleBarForSubPage(true)
            }
            when (itemId) {
                R.id.nav_announcements -> navCoordinator.navigateToRoute("/announcements")
                R.id.nav_earnings -> navCoordinator.navigateToRoute("/earnings")
                R.id.nav_help -> {
                    trackNavigationClick("help_center")
                    navCoordinator.navigateToRoute(HelpWebFragment.buildUrl())
                }
                R.id.nav_elite_runner -> navCoordinator.navigateToRouteWithBuilder(EliteRunnerCredentialDescriptor())
                R.id.nav_promos -> {
                    trackNavigationClick("promo")
                    navigationActivityViewModel.onPromosClicked()
                }
                R.id.nav_favors -> navCoordinator.popBackStackToRoute("/run")
                R.id.nav_settings -> navCoordinator.navigateToRouteWithBuilder(SettingsScreenDestination())
            }
            // Returning true shows the selected item as checked.
            true
        }
    }

    //endregion
    override fun onTokenCreated(token: String) {
        navCoordinator.navigateToRoute(
            route = VerifyAuthenticationCodeFragment.twoFactorAuthPath(token),
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    fun openRunnerCard() {
        // As in the other open methods, launchSingleTop keeps a repeated call from stacking the
        // same screen twice.
        navCoordinator.navigateToRoute(
            route = "/runner-card",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    fun openAddDebitCardWithPop() {
        navCoordinator.popBackStackToRoute("/add-debit-card", true)
    }

    /**
     * The verification screen is opened by onTokenCreated, which carries the token it needs.
     */
    override fun onMoveToVerification() {
    }

    // Success and failure both leave the whole add-card flow.
    override fun onMoveToFinish() = openAddDebitCardWithPop()

    override fun onVerificationFailed() = openAddDebitCardWithPop()

    override fun onEditTemplate(template: MessageTemplate) = openEditMessageTemplate(template)

    /**
     * buildRoute returns a nullable route that is asserted non-null here, so a null route throws
     * before any navigation. The edit title is set after the navigate call.
     */
    fun openEditMessageTemplate(messageTemplate: MessageTemplate?) {
        navCoordinator.navigateToRoute(
            route = EditMessageTemplateFragment.buildRoute(messageTemplate)!!,
            navOptions = navOptions { launchSingleTop = true },
        )

        showTitleResource(R.string.message_template_title_edit)
    }

    fun openDebitCardSetup() {
        navCoordinator.navigateToRoute(
            route = "/add-debit-card",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun openBatchingSettings() = openVehicleSettings()

    fun openVehicleSettings() {
        navCoordinator.navigateToRoute(
            route = "/vehicle-settings",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun openPaymentSettings() = openDepositPreferences()

    fun openDepositPreferences() {
        navCoordinator.navigateToRoute(
            route = "/deposit-preferences",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    // The run screen's own toolbar opens and closes the drawer.
    override fun onToolbarNavigationClick() = toggleDrawer()

    fun toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Web pages switch the toolbar to the close icon and handle its click with their own listener
     * instead of the default back behavior.
     */
    override fun setBackButtonListener(webBackBehavior: View.OnClickListener) {
        navCoordinator.updateToolbar(
            R.drawable.ic_close_button_selectable_background,
            null,
            webBackBehavior
        )
    }

    override fun openEditProfile() {
        navCoordinator.navigateToRoute(
            route = "/edit-profile",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    /**
     * Tries the map app intent first, then a directions intent, and shows the no-map dialog when
     * neither resolves or no package manager is available. Nothing starts once the activity is
     * finishing.
     */
    override fun moveToLocation(destination: Location) {
        if (isFinishing) return

        val packageManager: PackageManager? = packageManager
        if (packageManager == null) {
            showNoMapAppDialog()
            return
        }

        val intent = MapIntentFactory.createMapIntent(destination)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            val fallbackIntent = MapsIntents.createDirectionsIntent(destination)
            if (fallbackIntent.resolveActivity(packageManager) != null) {
                startActivity(fallbackIntent)
            } else {
                showNoMapAppDialog()
            }
        }
    }

    override fun showTitle(title: String) {
        setToolbarTitle(title)
    }

    // Deposit preferences hides the action bar while it shows its own toolbar.
    override fun setVisible(visible: Boolean) = showTitleBarForSubPage(visible)

    /**
     * Logs each call, then shows or hides the support action bar; with no action bar both branches
     * do nothing.
     */
    fun showTitleBarForSubPage(show: Boolean) {
        Logger.log("NavigationActivity show toolbar? $show")

        if (show) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }

    /**
     * While loading, the window goes fullscreen and the overlay shows with empty text; hiding
     * undoes both in reverse order. showState also clears the fullscreen flag, once its terminal
     * animation ends.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            progressBar.showLoading("")
        } else {
            progressBar.hide()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun hideBackButton() = resetToolbarIcon()

    fun resetToolbarIcon() {

        // Restores the coordinator's top-level icon.
        navCoordinator.updateToolbar(navCoordinator.topLevelDestinationIcon)
    }

    override fun onNavigateBack() {
        // On a top-level screen this opens the drawer; elsewhere it calls canNavigateBack and does
        // not use its result.
        if (isAtTopLevel()) {
            // If we are at top level, open the navigation drawer
            drawerLayout.openDrawer(GravityCompat.START, true)
        } else {
            // Otherwise, navigate up
            navCoordinator.canNavigateBack()
        }
    }

    override fun setTint(colorRes: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, colorRes)
    }

    override fun refresh() {
        configureSystemBars()
    }

    /**
     * This activity draws no map of its own: the run screen's map fragment shows, hides and
     * clears its map, so there is nothing to do here.
     */
    override fun setMapVisible(show: Boolean) {
    }

    override fun clearMap() {
    }

    // Back to the default bars and the top-level toolbar icon.
    override fun resetView() {
        applyDefaultStatusColors()
        resetToolbarIcon()
    }

    /**
     * Opens the system notification settings of this app.
     */
    override fun openNotificationSettings() {
        // Opens this app's page in the system notification settings; the package extra selects
        // which app's page is shown.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    override fun openAccountDetails() {
        showTitleBarForSubPage(true)
        navCoordinator.navigateToRoute(
            route = "/profile",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun close() {
        showConnectivityDialog()
    }

    override fun showState(state: TerminalState, listener: AnimationListener) {
        // The caller's listener hears the animation first; fullscreen is left when it ends.
        val actionListener = object : AnimationListener(listener) {
            override fun onAnimationEnd(view: View) {
                super.onAnimationEnd(view)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        progressBar.showTerminal(state, actionListener)
    }

    override fun loadUrl(webAddress: String) = openHelpPage(webAddress)

    /**
     * A null address is passed to buildUrl as its optional URL; unlike most open methods, this
     * navigation does not set launchSingleTop.
     */
    fun openHelpPage(webAddress: String?) {
        val route = HelpWebFragment.buildUrl(optionalUrl = webAddress)
        navCoordinator.navigateToRoute(route)
    }

    override fun openInbox() {
        navCoordinator.navigateToRoute(
            route = "/inbox",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun getToolbarIcon(): LiveData<Int>? {
        return navCoordinator.toolbarIconLiveData
    }

    fun openMessageTemplates() {
        navCoordinator.navigateToRoute(
            route = "/message-templates",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun onReferFriend() {
        navCoordinator.navigateToRoute(
            route = "/referral",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun setStatusColor(colorId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorId)
    }

    //region lifecycle-events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound first, because every step below touches the bound toolbar, drawer or
        // navigation view.
        ButterKnife.bind(this)

        // The stored config is asserted non-null, so onCreate throws if none is stored.
        apiEnv = FavorApp.from(this).getStoredConfig()!!

        setSupportActionBar(toolbar)
        // The action bar starts hidden; showTitleBarForSubPage shows it when a sub page opens.
        supportActionBar?.hide()
        supportActionBar?.setHomeButtonEnabled(true)

        // Order matters: setupNavigation creates navCoordinator, which the drawer listeners and
        // badges setup rely on, and initDrawer assigns drawerHeader before any user info is bound.
        setupNavigation()
        initDrawer()
        initBadges()

        permissionsAskedCount = preferencesManager.getPermissionsAskedCountPreference()
        connectivitySnackBar = Snackbar
            .make(findViewById(R.id.coordinator_layout), R.string.notice_internet, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_ok, this::onConnectivityRetryClick)

        // Registered with the activity as lifecycle owner, so the callbacks are removed when it is
        // destroyed.
        registerBackCallbacks()

        with(CoroutineLauncher) {
            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // filterNotNull skips null user info, so the drawer keeps the last bound
                    // values until a real value arrives.
                    userInfoProvider.userInfo.filterNotNull().collect { userInfo ->
                        bindUserInfoToDrawer(userInfo)
                    }
                }
            }

            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The app bar shows a dot while any notification provider reports one; the
                    // drawer badges follow the view model's state.
                    launch { NavigationFlagCollector(this@NavigationActivity).collect() }
                    navigationActivityViewModel.uiState.collect(SearchStateCollector(this@NavigationActivity))
                }
            }

            lifecycleScope.launchSafely {
                // Collected from CREATED rather than STARTED, so events are still taken while the
                // activity is stopped; showMivaTra then drops those that arrive before start.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    navigationActivityViewModel.events.collect { event ->
                        handleUiEvent(event)
                    }
                }
            }

            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    navigationActivityViewModel.blockingDialog.collect { dialog ->
                        showBlockingDialog(dialog.titleRes, dialog.descriptionRes)
                    }
                }
            }

            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Routes pushed by the view model are navigated with the typed route builder
                    // while started; while stopped they are not collected.
                    navigationActivityViewModel.navigationRoutes.collect { route ->
                        navCoordinator.navigateToRouteWithBuilder(route)
                    }
                }
            }
        }

        observeUiState()
    }

    //endregion
    private fun onConnectivityRetryClick(view: View) {
        // The OK action only hides the snackbar.
        connectivitySnackBar.dismiss()
    }

    override fun onDestroy() {
        LogHelper.logMessage("RUCN-431 NavigationActivity onDestroy")
        super.onDestroy()
    }

    @Suppress("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLaunchSwipesActivity(event: EmptyModel?) {
        startAddonActivity()
    }

    @Suppress("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnectivityChanged(event: NetworkState) {
        // Delivered on the main thread by EventBus; each change updates the snackbar and the
        // connectivity dialog together.
        if (event.isConnectedToNetwork) {
            connectivitySnackBar.dismiss()
            dismissConnectivityDialog()
        } else {
            connectivitySnackBar.show()
            showConnectivityDialog()
        }
    }

    override fun onResume() {
        super.onResume()

        // These checks run in this order and none returns early, so each runs on every resume
        // regardless of the ones before it.
        if (accountManager.isForceUpgrade(this)) {
            LogHelper.logMessage("Detected force upgrade flag! Starting splash")
            SplashScreenActivity.launchFresh(this)
        }

        val user = accountManager.currentUser
        if (user != null && !user.isVerifiedPhone) {
            LaunchActivity.start(this)
        }

        // Example: a stored count of 0 or 1 with no location permission restarts the splash; a
        // count of 2 or more, or no stored count, skips it.
        val askedCount: Int? = permissionsAskedCount.get()

        if (askedCount != null &&
            askedCount < 2 &&
            !PermissionUtils.hasLocationPermission(this)
        ) {
            SplashScreenActivity.launchFresh(this)
        }

        checkPlayServices()
    }

    override fun onStart() {
        super.onStart()

        // Sets the snackbar from the connectivity known at start.
        if (FavorApp.from(this).isNetworkConnected) {
            connectivitySnackBar.dismiss()
        } else {
            connectivitySnackBar.show()
        }

        // A fresh composite each start: onStop unsubscribes the old one, and an RxJava 1 composite
        // that is already unsubscribed would unsubscribe anything added to it. It must be assigned
        // before the two subscribe calls below.
        compositeSubscription = CompositeSubscription()
        subscribeToWarnings()
        subscribeToAnnouncements()
    }

    override fun onStop() {
        super.onStop()
        compositeSubscription?.unsubscribe()
    }

    @Suppress("unused")
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onTitleUpdateEvent(event: TitleUpdateEvent) {
        // An empty title is passed on as an empty string, which clears the toolbar title.
        setToolbarTitle(if (TextUtils.isEmpty(event.title)) "" else event.title)
    }

    override fun getScreenId(): String {
        return screenId
    }

    override fun onLogout() = logout()

    fun logout() {
        // The logout stream is subscribed without waiting for its result, and the login screen is
        // started right away.
        logoutInteractor
            .logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        LoginActivity.start(this)
    }

    override fun onTransitioningChanged(isTransitioning: Boolean) {
        // Called as fragment transitions start and end: while the flag is true, the coordinator
        // flag makes toolbar clicks ignored and the enabled callback swallows back presses.
        navCoordinator.setDestinationIsTransitioning(isTransitioning)

        fragmentTransitionCallback.isEnabled = isTransitioning
    }

    //endregion
    override fun onCreateTemplate() {
        showTitleResource(R.string.message_template_title_new)
        navCoordinator.navigateToRoute(
            route = "/edit-template",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    override fun onInstantPaySelected() = openInstantPay()

    // The earnings page navigates on to its instant-pay sub page.
    override fun onNavigated() = openInstantPay()

    fun openInstantPay() {
        navCoordinator.navigateToRoute(
            route = "/earnings/instant-pay",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    /**
     * @see AnnouncementListListener.onAnnouncementClicked
     */
    override fun onAnnouncementClicked(announcement: Announcement?) {

        // A null announcement does nothing; opening one from the list changes neither the queue
        // nor the blocking flag.
        announcement?.let {
            val destination = AnnouncementFragment.buildAnnouncementUrl(it)
            navCoordinator.navigateToRoute(
                route = destination,
                navOptions = navOptions { launchSingleTop = true },
            )
        }
    }

    override fun onAddActionSelected() = openAddDebitCard()

    fun openAddDebitCard() {
        navCoordinator.navigateToRoute(
            route = "/add-debit-card",
            navOptions = navOptions { launchSingleTop = true },
        )
    }

    /**
     * @see AnnouncementListener.onAnnouncementClosed
     */
    override fun onAnnouncementClosed(id: String) {
        // Any closed announcement advances the queue, whether it was opened from the queue or from
        // the list.
        showNextAnnouncement()
    }

    override fun onCloseRequested() = navigateBack()

    // A finished deposit closes the instant-pay page.
    override fun onDepositComplete() = navigateBack()

    fun navigateBack() {
        // The result of canNavigateBack is not used.
        navCoordinator.canNavigateBack()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, NavigationActivity::class.java)
        }
    }
}
