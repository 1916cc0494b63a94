/*
 * Shows the details of one favor and drives it forward through its stages from a swipe or tap
 * button at the bottom of the screen. The favor id comes from the launch intent and is passed to
 * DranoTroViewModel. A navigation graph with a single fragment displays the favor, and that
 * fragment is chosen by the phase 2 flag. The screen reacts to three sources: RxJava observables
 * subscribed in onStart and cleared in onStop, coroutine flows collected while the screen is alive
 * or started, and EventBus events handled by the @Subscribe methods. Advancing runs from
 * onAdvanceFavorClicked through handleStageAdvance to routeToCurrentStage, which picks a dialog,
 * an activity or the advance command. Results from ID verification, location, photo and checkout
 * activities return through onActivityResult and re-enter that route.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignment.AssignedResourceId
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.NavigationType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.common.collect.ImmutableList
import com.jakewharton.rxbinding.view.RxView
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancelReasons
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.ReturnStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerAtDoorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerAtStoreStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerHaveItemsStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerOrderedStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerPriceEnteredStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetAtDoorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetHaveItemsStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetPriceEnteredStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.TemplateToken
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DialogMessageTemplatesAdapter
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivity
import com.nortavo.neighborfavor.runner.extensions.findContactOptionByType
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.extensions.showActionsDialog
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivity
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraActivity
import com.nortavo.neighborfavor.runner.feature.favor.HaveItemsVerificationBottomSheet
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto
import app.favor.ui.toTripOrderInfoList
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningInfo
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningState
import app.state2.UiState
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivity
import com.nortavo.neighborfavor.runner.model.FlowCompletionStore
import com.nortavo.neighborfavor.runner.model.FtueType
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.EmptyModel
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.IdentityCheck
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivity
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorActivity
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateClickListener
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel
import com.nortavo.neighborfavor.runner.services.connectivity.NetworkState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.TargetView
import com.nortavo.neighborfavor.runner.utils.Constants
import com.nortavo.neighborfavor.runner.utils.ConsumableValue
import com.nortavo.neighborfavor.runner.utils.Logger
import com.nortavo.neighborfavor.runner.utils.MapIntentFactory
import com.nortavo.neighborfavor.runner.utils.MapsIntents
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.utils.IgnoringSubscriber
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.views.FavorProgressBar
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.views.RotateLoading
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.nortavo.neighborfavor.runner.views.SwipeToConfirmView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import conditions.StageValueComparator
import app.flow.CoroutineLauncher
import app.databinding.FavorFragmentBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.favor.dialogs.RunnerDialogs
import app.sync.FavorRefreshEvent
import events.PullToRefreshRequested
import events.RefreshFinishedEvent
import dranotro.FavorFileUtils
import dranotro.DranoTroStrategy
import app.ui.state.CachedNotice
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named
import favor.mapping.FavorMapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preferences.Preference
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import app.returns.model.FavorSummary
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEvent
import com.nortavo.neighborfavor.runner.utils.AgeVerifyUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
/**
 * Besides being the favor screen, the activity serves as the prompt listener for calling and
 * texting customers, as the click target of the message template dialog, and as the navigation
 * callback for its fragments.
 */
class DranoTroActivity : Hilt_DranoTroActivity(), FavorPromptListener, MessageTemplateClickListener,
    FavorNavigationCallbacks {

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * The swipe/CTA view, taken from the binding in onCreate. It is passed to
     * performAdvanceCurrentFavorCommand and is enabled or disabled by onResume,
     * updateAdvanceButton and disableAdvanceTemporarily.
     */
    lateinit var advanceButton: SwipeToConfirmView

    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker

    /**
     * Inflated in onCreate before any view field is read. The toolbar, button, progress bar,
     * loader and snackbar anchor all come from it.
     */
    private lateinit var binding: FavorFragmentBinding

    /**
     * Holds the pending re-enable runnable posted by disableAdvanceTemporarily, so onPause can
     * remove it from the handler.
     */
    private var buttonRunnable: Runnable? = null

    /**
     * Collects the Rx subscriptions made by observePelteRel, the confirm dialogs,
     * routeToCurrentStage and markFtueSeen. onStop clears it so onStart can subscribe again, and
     * onDestroy unsubscribes it for good.
     */
    @Inject
    lateinit var compositeSubscription: CompositeSubscription

    /**
     * An indefinite snackbar shown while offline. onStart and onNetworkConnectivityChanged show or
     * dismiss it, and its own action dismisses it.
     */
    private var connectivitySnackBar: Snackbar? = null

    /**
     * When non-null, onMessageTemplateClicked opens a chat with the composed message instead of
     * sending an SMS. The template dialog's dismiss listener resets it to null.
     */
    private var contact: Contact? = null
    /**
     * The favor whose customer is being called or texted. It is set by showFavorPrompt and
     * onPromptDismissed, and read later by onMessageTemplateClicked to fill template tokens and
     * find the phone number.
     */
    private var contactFavor: Favor? = null

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    /**
     * A Moshi adapter created in onCreate only after the running check passes. routeToCurrentStage
     * uses it to serialize the favor DTO for ReceiptDetailsActivity.
     */
    private var favorAdapter: JsonAdapter<FavorDto>? = null

    @Inject
    lateinit var favorMapper: FavorMapper

    @Inject
    lateinit var favorSharedPrefs: FlowCompletionStore

    @Inject
    lateinit var favorStageResolver: FavorStageResolver

    /**
     * An indefinite snackbar shown by the network-delay runnable while an advance is still
     * loading. It is dismissed in onPause and on every call-to-action update.
     */
    private var internetSnackBar: Snackbar? = null

    @Inject
    lateinit var locationCheckManager: LocationWarningManager

    /**
     * Replaced by a fresh BottomSheetDialog on each showConfirmDialogWithText call. The click
     * handlers dismiss whichever dialog the field holds at that moment.
     */
    private lateinit var mConfirmDialog: BottomSheetDialog

    /**
     * A non-empty set here makes textPhoneNumber show the template picker. An empty or null set
     * sends an SMS with an empty body instead.
     */
    @Inject
    @Named("message_template_date")
    lateinit var messageTemplateTimestamps: Preference<Set<String>>

    private lateinit var messageTemplatesDialog: BottomSheetDialog

    @Inject
    lateinit var moshi: Moshi

    /**
     * The latest network-delay runnable. It re-posts itself through this field while loading
     * continues, and onPause removes it.
     */
    private var networkDelayRunnable: Runnable? = null

    /**
     * Created in onCreate before the running check. It supplies the unknown-warnings stream
     * subscribed in observePelteRel.
     */
    private var notificationWarningsViewModel: NotificationWarningsViewModel? = null

    /**
     * When true, the next onResume resets it and calls refreshFavors once.
     */
    private var performRefreshCommand = false

    @Inject
    lateinit var preferencesManager: PreferenceStore

    lateinit var progressBar: FavorProgressBar

    /**
     * Found and cached on the first onPrepareOptionsMenu call. It stays null until then, so
     * MenuVisibilityCollector does nothing to it before the menu exists.
     */
    private var progressMenuItem: MenuItem? = null

    lateinit var statefulLoader: OverlayStatefulLoader

    lateinit var toolbar: MaterialToolbar

    private var toolbarProgress: RotateLoading? = null

    /**
     * Ids of alcohol favors recorded by markFavorVerified. isFavorVerified reads them to choose
     * receipt screens, CTA text and reminder visibility.
     */
    @Inject
    @Named("verified_favor_ids")
    lateinit var verifiedFavorsPreference: Preference<Set<String>>

    /**
     * Created during construction, so it posts to the main thread's looper. All delayed button and
     * snackbar work goes through it.
     */
    private var handler = Handler()

    /**
     * Scoped to this activity. The nested error and menu collectors and the fragment callbacks
     * reach the same instance through this property.
     */
    internal val dranoTroViewModel: DranoTroViewModel by viewModels()

    /**
     * A trackable with the fixed SCREEN_ID. createFavorTrackable, by contrast, derives the screen
     * id from the current stage's CTA text.
     */
    private val dranoTroTrackable = object : Trackable {
        override fun getContext2(): Context = this@DranoTroActivity
        override fun getScreenId2(): String = SCREEN_ID
    }

    /**
     * Resolved on first access. That happens in showDranoTroFragment, after setContentView has
     * placed the NavHostFragment, and the cast fails if the fragment at that id is anything else.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(2131362565) as NavHostFragment).navController
    }

    /**
     * The order matters here. The running check must pass before injected members are used, and
     * the view model must receive the favor id before any observers start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FavorFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.toolbar
        advanceButton = binding.advanceButton
        progressBar = binding.progressBar
        statefulLoader = binding.statefulLoader

        // Reports this screen to the navigation-tracking SDK under SCREEN_ID, and does so even
        // when the activity is about to finish.
        ForterSDK.getInstance().trackNavigation(NavigationType.PRODUCT, SCREEN_ID)
        notificationWarningsViewModel = ViewModelProvider(this).get(
            NotificationWarningsViewModel::class.java
        )
        // checkRunningInteractor already finished the activity. Returning here skips all remaining
        // setup, including the dialogs and the observers.
        if (!checkRunningInteractor()) {
            return
        }

        // Fills the companion map from localized CTA text to screen id. Every trackable lookup
        // made by createFavorTrackable and AnalyticsContext depends on this map.
        initScreenIds(this)
        favorAdapter = moshi.adapter(FavorDto::class.java)
        val extraFavorId = intent.getStringExtra(KEY_FAVOR_ID)
        // The id may be null here. The null case is handled just below by finishing the activity.
        dranoTroViewModel.updateToFavorWithId(extraFavorId)

        // A FORCE_REFRESH key in the restored state triggers a refresh. Its value is never read,
        // only its presence.
        if (savedInstanceState != null && savedInstanceState.containsKey(FORCE_REFRESH)) {
            dranoTroViewModel.refreshFavors()
        }

        // With an id, the toolbar, snackbars and navigation graph are built. Without one, the
        // activity finishes. subscribeToStateUpdates runs in both cases.
        if (extraFavorId != null) {
            setupToolbarAndSnackbars()
            showDranoTroFragment(extraFavorId)
        } else if (!isFinishing) {
            finish()
        }
        subscribeToStateUpdates()

        // Only a true value acts, and only if a current favor exists. showPricePreview then opens
        // checkout only for typeCode 1.
        dranoTroViewModel.startVerifyOrderDetailsLiveData.observe(this) { start: Boolean ->
            if (start) {
                val currentFavor = favorRepository.currentFavorObservable().value as Favor?
                if (currentFavor != null) {
                    showPricePreview(currentFavor)
                }
            }
        }
        // Any shift update re-checks the running interactor, so the screen finishes when the
        // runner is no longer active.
        dranoTroViewModel.shiftUpdates.observe(this) { _: Boolean? ->
            checkRunningInteractor()
        }
        // The loading event reaches only DranoTroFragmentNew, and only while the phase 2 flag
        // is on.
        dranoTroViewModel.loadingEventLiveData.observe(this) { _: ConsumableValue<Boolean>? ->
            if (dranoTroViewModel.isDranoTroPhase2FlagEnabled()) {
                val fragment = supportFragmentManager.findFragmentByTag(TAG_DETAILS_FRAGMENT)
                if (fragment is DranoTroFragmentNew) {
                    fragment.onLoadingEvent()
                }
            }
        }
        // The event is consumed on delivery. NavigateToCustomer asks for confirmation before
        // opening navigation, and ContinueDelivery shows an informational dialog. Any other action
        // is ignored.
        dranoTroViewModel.batchingEventLiveData.observe(this) { event: ConsumableValue<DeliveryAction> ->
            val alertState = event.consume()
            if (alertState is DeliveryAction.NavigateToCustomer) {
                val location = alertState.address.toLocation()
                val label = alertState.address.getFullAddress()
                // The confirm action opens the navigation app only if the address converts to a
                // Location. A null location makes the confirm button a no-op beyond closing the
                // dialog.
                showConfirmDialogWithText(
                    Action1<View> {
                        if (location != null) {
                            openNavigationApp(location, label)
                        }
                    },
                    2132018225,
                    2132018224,
                    2132017244,
                    2132017223
                )
            } else if (alertState is DeliveryAction.ContinueDelivery) {
                val dialog = SimpleFavorDialog.Builder(this, 2132017555, 2132017554)
                    .addAction(SimpleFavorDialog.Action(getString(2132017601), Action1<Void> { }, true))
                    .setCancelable2(true)
                    .build()
                // The dismiss listener fires whether the dialog is closed by its action or
                // cancelled, so onContinueDelivery runs in every case.
                dialog.setOnDismissListener { dranoTroViewModel.onContinueDelivery() }
                dialog.show()
            }
        }
        // The view model emits a stage-start warning paired with its favor. handleStageStart
        // tracks it and shows its actions.
        dranoTroViewModel.stageStartLiveData.observe(this) { pair: Pair<FavorSummary, Favor> ->
            handleStageStart(pair)
        }
        // Starts the location feed to the location warning manager before the dialogs are created.
        observeGetCurrentLocationLiveData()
        // Both bottom sheets get initial instances here so that later dismiss calls have an
        // object. Each show method replaces them.
        messageTemplatesDialog = BottomSheetDialog(this)
        mConfirmDialog = BottomSheetDialog(this)
    }

    private fun setupToolbarAndSnackbars() {
        // Sets up the toolbar and home-as-up. The resource numbers here select the toolbar view
        // and the up icon.
        setupToolbar(2131363710)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(2131231180)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The snackbar actions read the fields lazily inside their lambdas, so they dismiss the
        // instance assigned on that same line.
        connectivitySnackBar = Snackbar.make(binding.coordinatorLayout, 2132017727, Snackbar.LENGTH_INDEFINITE)
            .setAction(2132017203) { connectivitySnackBar?.dismiss() }
        internetSnackBar = Snackbar.make(binding.coordinatorLayout, 2132017744, Snackbar.LENGTH_INDEFINITE)
            .setAction(2132017203) { internetSnackBar?.dismiss() }
        // All four callbacks log analytics with the current favor's stageId, or -1.0 when there is
        // no favor. Only onConfirmed and onCtaClicked go on to advance. onTargetTapped passes the
        // tapped target through, while onCtaClicked always reports FULL_WIDTH_BUTTON.
        advanceButton.listener = object : SwipeToConfirmView.SwipeListener {
            override fun onTargetTapped(targetView: TargetView) {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                val stageValue = favor?.stageId ?: -1.0f
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackElementStage(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", "swipe_cta", stageValue, targetView
                    )
                }
            }

            override fun onConfirmed() {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                val stageValue = favor?.stageId ?: -1.0f
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackFavorStageChange(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", "swipe_cta", stageValue
                    )
                }
                onAdvanceFavorClicked()
            }

            override fun onSwipeIncomplete() {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                val stageValue = favor?.stageId ?: -1.0f
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackElementProgress(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", "swipe_cta", stageValue
                    )
                }
            }

            override fun onCtaClicked() {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                val stageValue = favor?.stageId ?: -1.0f
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackElementStage(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", "swipe_cta", stageValue,
                        TargetView.FULL_WIDTH_BUTTON
                    )
                }
                onAdvanceFavorClicked()
            }
        }
    }

    /**
     * repeatOnLifecycle at CREATED keeps collecting while the activity is stopped and ends on
     * destroy. Every location the view model emits goes to locationCheckManager.onLocationUpdate.
     */
    private fun observeGetCurrentLocationLiveData() {
        with(CoroutineLauncher) {
            lifecycleScope.launchSafely {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    dranoTroViewModel.currentLocation.collect { location ->
                        locationCheckManager.onLocationUpdate(location)
                    }
                }
            }
        }
    }

    private fun subscribeToStateUpdates() {
        // Each repeatOnLifecycle call suspends until the activity is destroyed, so each runs in its own child.
        with(CoroutineLauncher) {
            lifecycleScope.launchSafely {
                // The location check's states: the loader, the warnings (with their analytics) and the routing.
                launchSafely { repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeLocationRequest(this@DranoTroActivity)
                } }
                // Every new list of contact options invalidates the menu. onPrepareOptionsMenu
                // then rebuilds the contact group from the current value.
                launchSafely { repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dranoTroViewModel.contactOptions.collect { invalidateOptionsMenu() }
                } }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after clear in onStop. Unsubscribing makes the composite unsubscribe
        // immediately any subscription added to it later.
        compositeSubscription.unsubscribe()
    }

    /**
     * Read from the repository's current favor, not the intent extra, so it follows any switch of
     * favor made by the view model.
     */
    private val favorId: String?
        get() = favorRepository.currentFavorId

    /**
     * The event name is the current favor id and is null when no favor is selected.
     */
    override fun getEventName(): String? = favorId

    override fun getScreenId(): String? = null

    /**
     * No layout resource is supplied here. onCreate sets the content view from the view binding
     * instead.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * The view model is re-pointed to the repository's current favor, and the button's enabled
     * state is recomputed, every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val favor = favorRepository.currentFavorObservable().value as Favor?
        if (favor != null && !TextUtils.isEmpty(favor.id)) {
            dranoTroViewModel.updateToFavorWithId(favor.id)
            advanceButton.isEnabled = dranoTroViewModel.isCTAEnabled(favor)
        }
        if (performRefreshCommand) {
            performRefreshCommand = false
            dranoTroViewModel.refreshFavors()
        }
    }

    /**
     * Two warning ids get extra analytics before every stage-start warning is shown with its
     * actions. The contact-preference id is compared case-sensitively, while the in-person
     * reminder id is compared ignoring case.
     */
    private fun handleStageStart(pair: Pair<FavorSummary, Favor>) {
        if ("runner-customer-contact-preference" == pair.first.id) {
            val bundle = Bundle()
            val customerContactPreference = pair.second.customerContactPreference
            if (customerContactPreference != null) {
                // The bundle carries the customer's contact type under substitution_pref. Without
                // a preference, the bundle is sent empty.
                bundle.putString("substitution_pref", customerContactPreference.contactType.analyticsName)
            }
            sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackWarningAttributes(
                    dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", pair.first.id, bundle
                )
            }
        }
        if ("favor-runner-in-person-delivery-reminder".equals(pair.first.id, ignoreCase = true)) {
            val bundle = Bundle()
            bundle.putString(KEY_FAVOR_ID, favorId)
            sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackWarningAttributes(
                    dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", pair.first.id, bundle
                )
            }
        }
        // The dialog's action callback does nothing, so the actions only close the dialog.
        pair.first.showActionsDialog(this) { }
    }

    /**
     * Replaces the whole graph with one destination that carries the favor id as its typed route.
     * The flag is read once here, so toggling it later does not swap a fragment that is already
     * shown.
     */
    private fun showDranoTroFragment(favorId: String) {
        navController.graph = navController.createGraph(startDestination = DranoTroDestination(favorId)) {
            if (dranoTroViewModel.isDranoTroPhase2FlagEnabled()) {
                fragment<DranoTroFragmentNew, DranoTroDestination>()
            } else {
                fragment<DranoTroFragment, DranoTroDestination>()
            }
        }
    }

    /**
     * observePelteRel subscribes again on each start, because onStop cleared the previous
     * subscriptions. The snackbar reflects the connection state at start, and later changes arrive
     * through onNetworkConnectivityChanged.
     */
    override fun onStart() {
        super.onStart()
        if (checkRunningInteractor()) {
            observePelteRel()
            // Called with no argument, unlike onCreate, which passes the intent id.
            dranoTroViewModel.updateToFavorWithId()
            if (FavorApp.from(this).isNetworkConnected) {
                connectivitySnackBar?.dismiss()
            } else {
                connectivitySnackBar?.show()
            }
        }
        // afterStart runs even when the running check failed and the activity is finishing.
        afterStart()
    }

    private var afterStartJob: Job? = null

    /**
     * Collects the error stream and the refresh updates while the screen is started. A new call
     * replaces the previous collection, and onStop cancels it.
     */
    private fun afterStart() {
        // Cancels the collection from the previous start so two collectors never run at once.
        afterStartJob?.cancel()
        afterStartJob = lifecycleScope.launch {
            // The error flow is collected in a child coroutine because RefreshUpdateCollector
            // suspends the parent for as long as the job lives.
            launch { dranoTroViewModel.errorObservable.collect(ErrorCollector(this@DranoTroActivity)) }
            RefreshUpdateCollector(this@DranoTroActivity).collectRefreshUpdates()
        }
    }

    /**
     * Uses fixed title, confirm and cancel strings and varies only the message.
     */
    private fun showConfirmDialog(confirmAction: Action1<View>, messageResourceId: Int) {
        showConfirmDialogWithText(confirmAction, 2132017518, messageResourceId, 2132017244, 2132017223)
    }

    /**
     * Builds a bottom sheet from an inflated layout. The button clicks are Rx subscriptions stored
     * in compositeSubscription, so they stop receiving clicks once onStop clears it.
     */
    private fun showConfirmDialogWithText(
        confirmAction: Action1<View>,
        dialogTitleId: Int,
        messageResourceId: Int,
        confirmResourceId: Int,
        cancelResourceId: Int
    ) {
        val dialogView = layoutInflater.inflate(2131558428, null)
        val titleView = dialogView.findViewById<TextView>(2131363679)
        val messageTextView = dialogView.findViewById<TextView>(2131362982)
        val confirmButton = dialogView.findViewById<TextView>(2131362280)
        val cancelButton = dialogView.findViewById<TextView>(2131362074)
        titleView.setText(dialogTitleId)
        messageTextView.setText(messageResourceId)
        confirmButton.setText(confirmResourceId)
        cancelButton.setText(cancelResourceId)

        compositeSubscription.addAll(
            RxView.clicks(confirmButton).subscribe(Action1<Void> {
                // Dismisses before running the action. The action receives the dialog's root view,
                // not the clicked button.
                mConfirmDialog.dismiss()
                confirmAction.call(dialogView)
            }),
            RxView.clicks(cancelButton).subscribe(Action1<Void> {
                mConfirmDialog.dismiss()
            })
        )

        // Creates a new dialog on every call, and the field then points to it. That is why the
        // click handlers above dismiss the current field value.
        mConfirmDialog = BottomSheetDialog(this)
        mConfirmDialog.setContentView(dialogView)
        mConfirmDialog.show()
    }

    /**
     * Returns false, and finishes unless already finishing, when the running interactor is
     * inactive. Callers use false to skip work such as observers, handlers and error dialogs.
     */
    internal fun checkRunningInteractor(): Boolean {
        if (!isRunningInteractor.isActive()) {
            if (!isFinishing) {
                finish()
            }
            return false
        }
        return true
    }

    /**
     * Subscribes seven streams on each start and adds them all to compositeSubscription at the
     * end. If the view model is missing, the warnings subscription is null.
     */
    private fun observePelteRel() {
        val favorListSubscription = dranoTroViewModel.favorListObservable.subscribe(
            Action1 { favors: List<Favor> ->
                for (favor in favors) {
                    // The menu refreshes as long as the current favor is still in the list. A list
                    // without it, including an empty one, finishes the screen. For example, with
                    // favors [a, b] and current id c, the screen finishes.
                    if (favor.id == favorRepository.currentFavorId) {
                        invalidateOptionsMenu()
                        return@Action1
                    }
                }
                finish()
            },
            Action1 { throwable: Throwable ->
                Logger.report(throwable, "Error updating favors list")
            })
        val descriptionSubscription = dranoTroViewModel.favorDescriptionObservable.subscribe(
            Action1 { description: String? -> toolbar.title = description },
            Action1 { throwable: Throwable ->
                Logger.report(throwable, "Error setting favor description")
            })
        // Any emission finishes the activity, and its Boolean value is ignored. The same holds for
        // the completed stream below.
        val allCancelledSubscription = dranoTroViewModel.getAllFavorsCancelledObservable().subscribe(
            Action1 { _: Boolean? -> finish() },
            Action1 { throwable: Throwable -> Logger.error(TAG, throwable) })
        val completedSubscription = dranoTroViewModel.getFavorCompletedObservable().subscribe(
            Action1 { _: Boolean? -> finish() },
            Action1 { throwable: Throwable -> Logger.error(TAG, throwable) })
        // Only this stream is moved to the main thread explicitly, because updateAdvanceButton
        // touches views and the handler.
        val callToActionSubscription = dranoTroViewModel.callToActionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { favorProgressionCta: FavorProgressionCta -> updateAdvanceButton(favorProgressionCta) },
                Action1 { throwable: Throwable ->
                    Logger.errorWithMessage(TAG, throwable, "Error setting favor call to action")
                })
        val warningsSubscription = notificationWarningsViewModel?.getUnknownWarnings()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Subscriber<Warning>() {
                // Each unknown warning is dismissed first, favors are refreshed, and then the
                // warning's announcement actions are shown. Errors and completion are ignored.
                override fun onNext(warning: Warning) {
                    notificationWarningsViewModel?.dismissWarning(warning)
                    dranoTroViewModel.refreshFavors()
                    val announcement = warning.announcement
                    announcement.showActions(this@DranoTroActivity)
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable) {}
            })
        // On each favor-index change, at most one alcohol dialog appears. The return-to-merchant
        // dialog takes precedence over the ID-check warning. Acknowledgement is stored per favor
        // id, while the FTUE seen flag is a separate record marked as well.
        val currentFavorIndexSubscription = dranoTroViewModel.currentFavorIndexObservable.subscribe(
            Action1 { _: Int? ->
                val favor = favorRepository.currentFavorObservable().value as Favor?
                val idCheckWarning =
                    RunnerDialogs.findWarning(favor?.warnings, "favor-runner-alcohol-id-check-required")
                if (favor != null) {
                    val alcoholReturnAcknowledged = preferencesManager.getReturnMessageSeenPreference(favor.id)
                    val stage = FavorFileUtils.stageOf(favor, this)
                    val returnFtue = dranoTroViewModel.retrieveFtue(FtueType.ALCOHOL_RETURN)
                    val alcoholCheckAcknowledged = preferencesManager.getAlcoholWarningSeenPreference(favor.id)
                    val hasIdCheckWarning = idCheckWarning != null
                    val alcoholFtue = dranoTroViewModel.retrieveFtue(FtueType.ALCOHOL)
                    // Shown only for an alcohol favor in a ReturnStage, when the per-favor
                    // acknowledgement is not true and the return FTUE exists and is unseen.
                    if (favor.isAlcohol && stage is ReturnStage && alcoholReturnAcknowledged.get() != true &&
                        returnFtue != null && !returnFtue.hasSeen
                    ) {
                        // The callback returns an Action1 that runs later. Only the
                        // return-to-merchant action id records the acknowledgement and marks the
                        // FTUE seen.
                        RunnerDialogs.showReturnToMerchantDialog(this, favor) { actionId: String?, _: Actions? ->
                            Action1<Any?> {
                                if ("favor-runner-return-to-merchant".equals(actionId, ignoreCase = true)) {
                                    alcoholReturnAcknowledged.set(true)
                                    markFtueSeen(returnFtue)
                                }
                            }
                        }
                    } else if (hasIdCheckWarning && alcoholCheckAcknowledged.get() != true &&
                        alcoholFtue != null && !alcoholFtue.hasSeen
                    ) {
                        val bundle = Bundle()
                        bundle.putString(KEY_FAVOR_ID, favorId)
                        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                            mRunnerAnalyticsManager.trackWarningAttributes(
                                dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                                variantNames ?: "no activeVariantNames", idCheckWarning?.id ?: "no warning id",
                                bundle
                            )
                        }
                        if (idCheckWarning != null) {
                            // The dialog's single action stores the acknowledgement and marks the
                            // FTUE seen, so this dialog will not reappear for the favor.
                            SimpleFavorDialog.Builder(this, idCheckWarning)
                                .addAction(
                                    SimpleFavorDialog.Action(
                                        getString(2132017225),
                                        Action1<Void> {
                                            alcoholCheckAcknowledged.set(true)
                                            markFtueSeen(alcoholFtue)
                                        },
                                        true
                                    )
                                )
                                .build()
                                .show()
                        }
                    }
                }
            },
            Action1 { throwable: Throwable -> Logger.error(TAG, throwable) })
        // Registering them together lets onStop clear all seven with one call.
        compositeSubscription.addAll(
            favorListSubscription,
            descriptionSubscription,
            allCancelledSubscription,
            completedSubscription,
            callToActionSubscription,
            warningsSubscription,
            currentFavorIndexSubscription
        )
    }

    /**
     * Runs from both the swipe and the tap callbacks. It logs a favor-opened event when the
     * derived screen id is ORDER_NEW, then shows a matching warning dialog before advancing or
     * advances directly.
     */
    private fun onAdvanceFavorClicked() {
        val currentFavor = favorRepository.currentFavorObservable().value as Favor?
        Logger.debug(TAG, "onAdvanceFavorClicked: currentFavor=$currentFavor")
        if (currentFavor == null) {
            Logger.error(TAG, Throwable("Current Favor is null"))
            return
        }
        // The screen id comes from the CTA text of the current stage through
        // CTA_TO_SCREEN_IDS_MAP, compared ignoring case.
        if (ORDER_NEW.equals(createFavorTrackable().getScreenId2(), ignoreCase = true)) {
            sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackFavorOpened(
                    createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", currentFavor.id
                )
            }
        }
        val stageValue = currentFavor.stageId.toDouble()
        // First warning whose display condition matches the favor's current stage.
        val warning = currentFavor.warnings.firstOrNull {
            it.settings?.isMet(stageValue, StageValueComparator) == true
        }
        // For the two delivery reminders, the branches below track analytics and set isShown,
        // which holds only in memory on this favor object. Any other warning that passes also gets
        // the dialog.
        if (shouldShowWarning(warning, currentFavor)) {
            if ("favor-runner-leave-on-doorstep-reminder".equals(warning?.id, ignoreCase = true)) {
                if (warning != null) {
                    trackDoorstepReminder(warning)
                }
                // Example: a doorstep reminder with isShown false is shown once and then set to
                // true. The next tap on the same favor object skips the dialog and advances.
                warning?.isShown = true
            } else if ("favor-runner-in-person-delivery-reminder".equals(warning?.id, ignoreCase = true)) {
                val bundle = Bundle()
                bundle.putString(KEY_FAVOR_ID, favorId)
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackWarningAttributes(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", warning?.id ?: "no warning id", bundle
                    )
                }
                warning?.isShown = true
            }
            if (warning != null) {
                // The dialog's only action is the first entry of the warning's actionList, and it
                // continues with handleStageAdvance. Closing the dialog any other way does not
                // advance.
                SimpleFavorDialog.Builder(this, warning.title, warning.descriptionText)
                    .setIconUri(Uri.parse(warning.imageUrl))
                    .addAction(
                        SimpleFavorDialog.Action(
                            warning.actionList?.get(0) as Actions,
                            Action1<Void> { handleStageAdvance(currentFavor) }
                        )
                    )
                    .build()
                    .show()
            }
        } else {
            handleStageAdvance(currentFavor)
        }
    }

    /**
     * Decides whether age verification must happen before routing. The favor is recorded as
     * verified first, which only applies to alcohol favors.
     */
    private fun handleStageAdvance(currentFavor: Favor) {
        val currentStage = FavorFileUtils.stageOf(currentFavor, this)
        markFavorVerified(currentFavor)
        val idCheckRequired =
            RunnerDialogs.findWarning(currentFavor.warnings, "favor-runner-alcohol-id-check-required") != null
        // The normal path applies when the stage is not a have-items stage, when no ID-check
        // warning exists, or when age verification is already satisfied. Otherwise a stored
        // passing identity check shows the alcohol ID dialog, and without one the ID verification
        // screen starts.
        if (currentStage !is ConsumerHaveItemsStage && currentStage !is FleetHaveItemsStage || !idCheckRequired ||
            AgeVerifyUtils.isAgeVerificationSatisfied(currentFavor)
        ) {
            // A contactless ID check, when required, takes priority over the shopping experience
            // and over ordinary routing.
            if (requiresContactlessIdCheck(currentFavor, applicationContext)) {
                startIdVerify()
            } else if (dranoTroViewModel.isShopExperienceEnabled()) {
                onShoppingCta()
                startActivity(ShoppingActivity.newIntent(this, currentFavor.id))
            } else {
                routeToCurrentStage()
            }
        } else {
            val customerId = loadCustomerId(currentFavor.id)
            if (customerId != null && customerId.pass) {
                showAlcoholIdCheck(currentFavor, customerId)
            } else {
                // Uses REQUEST_CUSTOMER__ID_VALIDATE, whose OK result in onActivityResult advances
                // the favor.
                startActivityForResult(IdVerifyActivity.createIntent(this), REQUEST_CUSTOMER__ID_VALIDATE)
            }
        }
    }

    private fun onShoppingCta() {
        val bundle = Bundle()
        bundle.putString(KEY_FAVOR_ID, favorId)
        // Logs the shop CTA press with the current favor id before ShoppingActivity starts.
        analyticsInteractors.trackElementInteraction(dranoTroTrackable, "shop_cta__press", "shop_cta", bundle)
    }

    /**
     * Re-reads the favor from the repository, then picks the next step from its resolved stage and
     * next stage. The branch order matters: at-store checkout, price entry, unverified
     * price-entered, the age-verification gate, and finally the stage-specific steps.
     */
    internal fun routeToCurrentStage() {
        val currentFavor = favorRepository.currentFavorObservable().value as Favor?
        if (currentFavor != null && !TextUtils.isEmpty(currentFavor.id)) {
            // The fetch runs on the io scheduler and is observed on the main thread. SuccessMapper
            // drops loading states, and DataMapper unwraps the loaded favor.
            compositeSubscription.add(
                favorRepository.getFavor(currentFavor.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { SuccessMapper(it) }
                    .flatMap { DataMapper(it) }
                    .subscribe(object : Subscriber<Favor>() {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable) {
                            Logger.report(e, "Could not read favor!")
                        }

                        override fun onNext(favor: Favor) {
                            val stage = favorStageResolver.stageForFavor(favor)
                            val nextStage = stage.next()
                            val customerId = loadCustomerId(favor.id)
                            markFavorVerified(favor)
                            // Without a next stage, nothing happens beyond the error log. The
                            // verified mark above is still stored.
                            if (nextStage == null) {
                                Logger.error(TAG, NullPointerException("Favor next stage should not be null!"))
                                return
                            }
                            // In the marketplace pickup flow with checkout removed, an already
                            // verified favor advances directly and an unverified one opens the
                            // legacy receipt screen.
                            if (stage.isAtStoreStage() && isRemovedCheckoutFlow(favor, stage)) {
                                if (isFavorVerified(favor.id)) {
                                    dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                                } else {
                                    LegacyReceiptActivity.start(this@DranoTroActivity)
                                }
                            } else if (nextStage.isPriceEnteredStage()) {
                                showPricePreview(favor)
                                InvoiceManager.getInstance().loadReceipts(favor, false)
                                if (favor.typeCode == 1 && !InvoiceManager.getInstance().hasReceipts()) {
                                    val dto = favorMapper.toDtoOrNull(favor)
                                    val favorJson = favorAdapter?.toJson(dto)
                                    val intent = Intent(this@DranoTroActivity, ReceiptDetailsActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putString("favor", favorJson)
                                    bundle.putSerializable(
                                        "RECEIPT_DETAILS_FLOW_TAG",
                                        ReceiptDetailsPresenter.Flow.shortCut
                                    )
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            } else if (stage is ConsumerPriceEnteredStage && !isFavorVerified(favor.id)) {
                                LegacyReceiptActivity.start(this@DranoTroActivity)
                            } else if (stage !is ConsumerHaveItemsStage && stage !is FleetHaveItemsStage ||
                                !favor.isAlcohol || AgeVerifyUtils.isAgeVerificationSatisfied(favor) ||
                                customerId != null
                            ) {
                                // When the next stage is have-items, a favor with trip summaries
                                // shows the item verification sheet. Otherwise a confirm dialog
                                // appears. Both confirm by advancing and starting the
                                // network-delay watch.
                                if (nextStage.isHaveItemsStage()) {
                                    if (favor.tripFavorSummaries != null && favor.tripFavorSummaries?.isEmpty() != true) {
                                        val tripFavors = favor.tripFavorSummaries
                                        if (tripFavors != null) {
                                            val items = tripFavors.toTripOrderInfoList("")
                                            HaveItemsVerificationBottomSheet(this@DranoTroActivity, items) {
                                                dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                                                startNetworkDelay()
                                            }.show()
                                        }
                                        // Returns so the generic have-items confirm dialog below
                                        // is not shown as well.
                                        return
                                    }
                                    showConfirmDialog(Action1<View> {
                                        dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                                        startNetworkDelay()
                                    }, 2132017525)
                                } else if (nextStage.isCompletedStage() && !stage.isSwipeConfirmationRequired()) {
                                    showConfirmDialog(Action1<View> {
                                        dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                                        startNetworkDelay()
                                    }, 2132017524)
                                } else if (isRequiredLocationCheck(stage, favor.id)) {
                                    dranoTroViewModel.requestLocation()
                                } else if (isPhotoStage(stage, favor)) {
                                    val id = favorId
                                    if (id != null) {
                                        CameraActivity.start(this@DranoTroActivity, id)
                                    }
                                } else if (stage.isCompletedStage()) {
                                    finish()
                                } else {
                                    dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                                    startNetworkDelay()
                                }
                            } else {
                                startActivityForResult(
                                    IdVerifyActivity.createIntent(this@DranoTroActivity),
                                    REQUEST_CUSTOMER__ID_VALIDATE
                                )
                            }
                        }
                    })
            )
            return
        }
        // Logged when there is no current favor or its id is empty, and nothing is fetched.
        Logger.info("Could not read favor! null data")
    }

    /**
     * Logs the system-back dismissal before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            mRunnerAnalyticsManager.trackElementDismiss(
                dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", "system_back"
            )
        }
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131689480, menu)
        return true
    }

    /**
     * Receives the FavorsHolder posted by the nudge dialog's accept action. It routes only when
     * the current stage is an OrderedStage. A null favor makes %.2f print null in the log.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavorNudgeDialogAccepted(event: FavorsHolder?) {
        val favor = favorRepository.currentFavorObservable().value as Favor?
        val currentStage = favorStageResolver.stageForFavor(favor)
        if (currentStage !is OrderedStage) {
            Logger.info(
                String.format(
                    "NO-OPing Favor nudge accepted because the stage was '%.2f' and not '%s'",
                    favor?.stageId,
                    ConsumerOrderedStage()
                )
            )
            return
        }
        routeToCurrentStage()
    }

    /**
     * Uses the SMS contact option from the current options. Whitespace and control characters are
     * trimmed from the number, and failure to start the SMS intent shows an error dialog. A
     * missing option or empty number shows a different dialog instead.
     */
    private fun contactBySms() {
        val smsOption = dranoTroViewModel.contactOptions.value.findContactOptionByType(ContactOption.Type.SMS.id)
        if (smsOption != null && !TextUtils.isEmpty(smsOption.phoneNumber)) {
            sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackTap(
                    createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames"
                )
            }
            try {
                val supportPhoneNumber = smsOption.phoneNumber?.trim { it <= ' ' }
                IntentUtils.sendSms(this, supportPhoneNumber, null)
            } catch (ex: Exception) {
                SimpleFavorDialog.Builder(this, getString(2132017750), getString(2132017730))
                    .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                    .setCancelable2(true)
                    .build()
                    .show()
            }
        } else {
            SimpleFavorDialog.Builder(this, getString(2132017750), getString(2132017721))
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsSupport(event: FavorsStub?) {
        contactBySms()
    }

    /**
     * Removing both runnables stops the temporary re-enable of the button and the repeating
     * network-delay watch. A visible internet snackbar is dismissed too.
     */
    override fun onPause() {
        super.onPause()
        buttonRunnable?.let { handler.removeCallbacks(it) }
        networkDelayRunnable?.let { handler.removeCallbacks(it) }
        if (internetSnackBar?.isShown == true) {
            internetSnackBar?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike unsubscribe, keeps the composite usable so onStart can add new
        // subscriptions to it.
        compositeSubscription.clear()
        afterStartJob?.cancel()
    }

    /**
     * A location check is needed while the current stage is have-items, until the flow is marked
     * complete for this favor id.
     */
    private fun isRequiredLocationCheck(stage: Stage, favorId: String): Boolean {
        return stage.isHaveItemsStage() && !favorSharedPrefs.isLocationCheckFlowComplete(favorId)
    }

    /**
     * The photo step applies at have-items when a photo is required and has not been marked
     * complete for this favor.
     */
    private fun isPhotoStage(stage: Stage, favor: Favor): Boolean {
        return stage.isHaveItemsStage() && isDeliveryPhotoRequired(favor.deliveryAddress.isLeaveAtDoor) &&
            !favorSharedPrefs.isDeliveryPhotoFlowComplete(favor.id)
    }

    private fun isDeliveryPhotoRequired(isContactlessDelivery: Boolean): Boolean {
        // Leave-at-door deliveries always need a photo. Other deliveries need one only when the
        // delivery photo flag is on.
        return isContactlessDelivery || dranoTroViewModel.isDeliveryPhotoFlagEnabled()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pullToRefresh(event: PullToRefreshRequested?) {
        pullToRefreshFavors()
    }

    /**
     * The analytics block returns early without a favor but still runs. Offline,
     * RefreshFinishedEvent is posted so listeners can end their refresh state, and an error dialog
     * is shown. Online, favors are refreshed.
     */
    private fun pullToRefreshFavors() {
        val favor = favorRepository.currentFavorObservable().value as Favor?
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            if (favor == null) {
                return@sendAnalyticsEvent
            }
            mRunnerAnalyticsManager.trackFavorAction(
                createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", favor.id
            )
        }
        if (!FavorApp.from(this).isNetworkConnected) {
            eventBus.post(RefreshFinishedEvent())
            SimpleFavorDialog.Builder(this, 2132017750, 2132017727)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        } else {
            dranoTroViewModel.refreshFavors()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPricePreviewRequestedEvent(event: FavorItem) {
        showPricePreview(event.favor)
    }

    /**
     * Logs the request first. An empty merchant phone shows an error. Automated orders confirm
     * through RunnerDialogs, and other orders through the local confirm dialog with a call prompt
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialMerchantRequestedEvent(event: MerchantFavor) {
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            mRunnerAnalyticsManager.trackFavorPrompt(
                createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", event.favor.id
            )
        }
        if (TextUtils.isEmpty(event.merchant.phone)) {
            SimpleFavorDialog.Builder(this, 2132017751, 2132017726)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        } else if (event.favor.isAutomatedOrder) {
            RunnerDialogs.showConfirmDialog(this, Action1<Void> {
                callPhoneNumber(event.merchant.phone, this)
            })
        } else {
            confirmCall(event.merchant.phone, 2132017530)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayFavorNudgeRequestedEvent(event: FavorsPlaceholder?) {
        showNudgeDialog()
    }

    /**
     * The first action only closes the dialog. The second posts FavorsHolder, which
     * onFavorNudgeDialogAccepted handles on the main thread.
     */
    private fun showNudgeDialog() {
        val actions = arrayOf(
            SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, false),
            SimpleFavorDialog.Action(getString(2132017192), Action1<Void> { eventBus.post(FavorsHolder()) }, true)
        )
        SimpleFavorDialog.Builder(this, getString(2132019052), getString(2132017798))
            .setIconResId(2131231481)
            .setActions(ImmutableList.copyOf(actions))
            .build()
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLaunchSwipesActivity(event: EmptyModel?) {
        startAddonActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestFavorNotesEvent(event: FavorPayload) {
        // The favor is mapped to a DTO, which may be null, and handed to the notes screen together
        // with the Moshi instance.
        FavorNotesActivity.start(this, favorMapper.toDtoOrNull(event.favor), moshi)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnectivityChanged(event: NetworkState) {
        if (event.isConnectedToNetwork) {
            connectivitySnackBar?.dismiss()
        } else {
            connectivitySnackBar?.show()
        }
    }

    /**
     * Payloads that are missing are ignored. Clock-out shows a toast and then re-checks the
     * running state, which may finish the screen. Tipped only shows a toast. Other types do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPushNotificationEvent(event: NotificationData) {
        val payload = event.payload ?: return
        val type = payload.type
        when (type) {
            NotificationType.NOTIFICATION_TYPE_CLOCK_OUT -> {
                ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()
                checkRunningInteractor()
            }

            NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED,
            NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED -> {
                // Skip when the notification concerns the current assignment or carries a parent id.
                val concernsCurrentAssignment =
                    payload.resourceId?.let { isCurrentAssignment(AssignedResourceId(it)) } == true
                if (!concernsCurrentAssignment && payload.warning == null) {
                    dranoTroViewModel.refreshFavors()
                    ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()
                }
            }

            NotificationType.NOTIFICATION_TYPE_TIPPED ->
                ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()

            else -> {}
        }
    }

    /**
     * Logs one analytics event per search type. An unknown type is reported, but the map is still
     * opened with the query, the centre and the label. If starting the geo intent throws, an error
     * dialog appears instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestSearchMapAddress(event: FavorMapRequest) {
        val mapQuery = event.mapQuery
        val queryLabel = event.queryLabel
        val centerLocation = event.centerLocation
        val locationSearchType = event.locationSearchType
        val favor = event.favor
        when (locationSearchType) {
            LocationSearchType.CUSTOMER_ADDRESS -> sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackFavorDetail(
                    createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", favor.id
                )
            }

            LocationSearchType.MERCHANT_ADDRESS -> sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackFavorCheck(
                    createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", favor.id
                )
            }

            LocationSearchType.MERCHANT_NAME_QUERY -> sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                mRunnerAnalyticsManager.trackFavorSelected(
                    createFavorTrackable(), userId, deviceId, installationId ?: "no installationId",
                    variantNames ?: "no activeVariantNames", favor.id
                )
            }

            else -> Logger.report(IllegalArgumentException("Cannot handle type"), "Cannot handle type")
        }

        try {
            startActivity(MapIntentFactory.createGeoIntent(mapQuery, centerLocation, queryLabel))
        } catch (e: Exception) {
            SimpleFavorDialog.Builder(this, 2132017750, 2132017724)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FavorRefreshEvent?) {
        dranoTroViewModel.refreshFavors()
    }

    /**
     * Home logs and finishes. Two fixed item ids are handled next: one cancels the favor and the
     * other is left unhandled by returning false. Any other id is matched against the contact
     * option types, because onPrepareOptionsMenu adds those items with their type id as the item
     * id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
                    mRunnerAnalyticsManager.trackElementDismiss(
                        dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                        variantNames ?: "no activeVariantNames", "home_icon"
                    )
                }
                finish()
                return true
            }

            2131361863 -> return onCancelFavor()
            2131361882 -> return false
        }
        val option = dranoTroViewModel.contactOptions.value.findContactOptionByType(item.itemId)
        if (option != null) {
            val contactOptionActions = ContactOptionActions
            // The analytics handler comes from the option itself through the ContactOptionActions
            // scope, tagged as an overflow menu item.
            sendAnalyticsEvent(
                with(contactOptionActions) {
                    option.getAnalyticsEventHandler(dranoTroTrackable, "overflow_menu_item", mRunnerAnalyticsManager)
                }
            )
            // HELP opens the in-app web help page at the option's URL. Every other type goes
            // through dispatchContactOption.
            if (option.type != ContactOption.Type.HELP) {
                contactOptionActions.dispatchContactOption(this, option)
            } else {
                startActivity(HelpWebActivity.createIntent(this, option.webUrl))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true even when there is no favor or no cancellation spec, so the click is consumed
     * either way. The spec is passed to CancelFavorActivity as Moshi JSON.
     */
    private fun onCancelFavor(): Boolean {
        val favor = favorRepository.currentFavorObservable().value as Favor?
        if (favor == null || favor.cancellationSpec == null) {
            return true
        }
        val cancellationSpecJson = moshi.adapter(FavorCancelReasons::class.java).toJson(favor.cancellationSpec)
        CancelFavorActivity.start(this, favor.id, cancellationSpecJson)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs once. The progress item is cached hidden and its RotateLoading is stopped, ready
        // for MenuVisibilityCollector to toggle.
        if (progressMenuItem == null) {
            val loaderItem = menu.findItem(2131363276)
            progressMenuItem = loaderItem
            loaderItem?.isVisible = false
            val loading = MenuItemCompat.getActionView(progressMenuItem)
                .findViewById<View>(2131362904) as RotateLoading
            toolbarProgress = loading
            loading.stop()
        }
        // The contact group is removed and rebuilt on every invalidate, so options never
        // duplicate. Options without a type are skipped. Example: a menu of 3 items with two
        // options gives them orders 4 and 5.
        menu.removeGroup(2131362293)
        val options: List<ContactOption> = dranoTroViewModel.contactOptions.value
        if (options.isNotEmpty()) {
            for (option in options) {
                // Destructures the option's first two components as its type and its label.
                val (type, label) = option
                if (type == null) {
                    continue
                }
                menu.add(2131362293, type.id, menu.size() + 1, label)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDismiss() {
        finish()
    }

    /**
     * Opens the return flow for the current favor. No favor id means no action.
     */
    override fun onArrived() {
        val id = favorId
        if (id != null) {
            ReturnFavorActivity.start(this, id)
        }
    }

    override fun onNavigate(destination: Location, label: String) {
        openNavigationApp(destination, label)
    }

    /**
     * contactFavor is kept for onMessageTemplateClicked. When a text warning exists, texting goes
     * ahead only for a non-PRIMARY action.
     */
    override fun onPromptDismissed() {
        // Every branch needs a non-empty customer phone. Without one, an error dialog is shown
        // instead of any texting.
        val currentFavor = favorRepository.currentFavorObservable().value as Favor?
        contactFavor = currentFavor
        if (currentFavor != null) {
            val textWarning = currentFavor.findWarningByContactType(CustomerContactPreference.ContactType.TEXT)
            val phone = contactFavor?.customer?.phone
            if (TextUtils.isEmpty(phone)) {
                SimpleFavorDialog.Builder(this, 2132017729, 2132017723)
                    .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                    .setCancelable2(true)
                    .build()
                    .show()
            } else if (textWarning != null) {
                textWarning.showActionsDialog(this) { action: Actions ->
                    if (action.actionType != ActionType.PRIMARY) {
                        val phoneNumber = contactFavor?.customer?.phone
                        if (phoneNumber != null) {
                            textPhoneNumber(phoneNumber.trim { it <= ' ' })
                        }
                    }
                }
            } else {
                val phoneNumber = contactFavor?.customer?.phone
                if (phoneNumber != null) {
                    textPhoneNumber(phoneNumber.trim { it <= ' ' })
                }
            }
        }
    }

    /**
     * A null activity comes from a cleared weak reference in confirmCall, and nothing happens
     * then. A failure to start the call shows an error dialog with the trimmed number.
     */
    private fun callPhoneNumber(phoneNumber: String, activity: Activity?) {
        if (activity == null) return
        try {
            IntentUtils.callPhone(activity, phoneNumber.trim { it <= ' ' })
        } catch (ex: Exception) {
            val title = resources.getString(2132017750)
            val message = getString(2132017728, phoneNumber.trim { it <= ' ' })
            SimpleFavorDialog.Builder(this, title, message)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        }
    }

    /**
     * With saved templates, the picker is shown and the number is not passed along.
     * onMessageTemplateClicked reads the number from contactFavor again.
     */
    private fun textPhoneNumber(phoneNumber: String) {
        if (!CollectionUtils.isEmpty(messageTemplateTimestamps.get())) {
            showMessageTemplatesDialog()
        } else {
            sendMessageToPhone(phoneNumber, "")
        }
    }

    private fun showMessageTemplatesDialog() {
        val messageTemplateView = layoutInflater.inflate(2131558429, null)
        val templatesView = messageTemplateView.findViewById<RecyclerView>(2131362981)
        templatesView.layoutManager = LinearLayoutManager(this)
        // Adds divider lines between the template rows in vertical orientation.
        templatesView.addItemDecoration(DividerItemDecoration(this, 1))
        // The adapter gets the template preference, the preference store, this activity as click
        // listener and the current user's id, which may be null.
        templatesView.adapter = DialogMessageTemplatesAdapter(
            messageTemplateTimestamps,
            preferencesManager,
            this,
            accountManager.getCurrentUser()?.id
        )

        messageTemplatesDialog = BottomSheetDialog(this)
        messageTemplatesDialog.setContentView(messageTemplateView)
        // Dismissal clears both contact fields. onMessageTemplateClicked sends before dismissing,
        // so it still sees them.
        messageTemplatesDialog.setOnDismissListener {
            contactFavor = null
            contact = null
        }
        messageTemplatesDialog.show()
        analyticsInteractors.trackFavorEvent(dranoTroTrackable, favorId, messageTemplatesBundle())
    }

    private fun messageTemplatesBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("element_id", "message_templates")
        return bundle
    }

    /**
     * Starts the SMS intent with the trimmed number and the given body. A failure shows an error
     * dialog with the trimmed number.
     */
    private fun sendMessageToPhone(phoneNumber: String, message: String) {
        try {
            IntentUtils.sendSms(this, phoneNumber.trim { it <= ' ' }, message)
        } catch (ex: Exception) {
            val title = resources.getString(2132017750)
            val errorMessage = getString(2132017730, phoneNumber.trim { it <= ' ' })
            SimpleFavorDialog.Builder(this, title, errorMessage)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        }
    }

    /**
     * An empty phone shows an error. A call warning shows its actions and calls only on a
     * non-PRIMARY action. Otherwise showPrompt decides between a confirm dialog and an immediate
     * call.
     */
    override fun showFavorPrompt(favor: Favor, showPrompt: Boolean) {
        contactFavor = favor
        val callWarning = favor.findWarningByContactType(CustomerContactPreference.ContactType.CALL)
        val phone = contactFavor?.customer?.phone
        if (TextUtils.isEmpty(phone)) {
            SimpleFavorDialog.Builder(this, 2132017729, 2132017723)
                .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
                .setCancelable2(true)
                .build()
                .show()
        } else if (callWarning != null) {
            callWarning.showActionsDialog(this) { action: Actions ->
                if (action.actionType != ActionType.PRIMARY) {
                    val phoneNumber = contactFavor?.customer?.phone
                    if (phoneNumber != null) {
                        callPhoneNumber(phoneNumber, this)
                    }
                }
            }
        } else if (showPrompt) {
            val phoneNumber = contactFavor?.customer?.phone
            if (phoneNumber != null) {
                confirmCall(phoneNumber, 2132017529)
            }
        } else {
            val phoneNumber = contactFavor?.customer?.phone
            if (phoneNumber != null) {
                callPhoneNumber(phoneNumber, this)
            }
        }
    }

    /**
     * The confirm action holds the activity only through a weak reference. If it has been
     * collected, callPhoneNumber receives null and does nothing.
     */
    private fun confirmCall(phoneNumber: String, promptResId: Int) {
        val weakThis = WeakReference(this)
        showConfirmDialog(Action1<View> {
            callPhoneNumber(phoneNumber, weakThis.get())
        }, promptResId)
    }

    /**
     * Fills the customer-forename and store-name tokens, using the favor title for the store. A
     * null template gives a null message, which becomes an empty SMS body. When contact is set, a
     * chat opens instead of an SMS.
     */
    override fun onMessageTemplateClicked(messageTemplate: MessageTemplate?) {
        val phoneNumber = contactFavor?.customer?.phone
        val message: String? = if (messageTemplate != null) {
            val mapping: MutableMap<TemplateToken, String?> = HashMap(2)
            mapping[TemplateToken.CUSTOMER_NAME] = contactFavor?.customer?.forename
            mapping[TemplateToken.STORE_NAME] = contactFavor?.title
            TemplateToken.replaceTokens(messageTemplate.message ?: "", mapping)
        } else {
            null
        }
        if (contact != null) {
            startChatWithMessage(message)
        } else if (phoneNumber != null) {
            sendMessageToPhone(phoneNumber, message ?: "")
        }
        // Dismissing last triggers the dismiss listener, which clears contactFavor and contact
        // after they have been used.
        messageTemplatesDialog.dismiss()
    }

    private fun startChatWithMessage(message: String?) {
        val contactFavorId = contactFavor?.id
        val intent = if (contactFavorId != null) {
            ChatChannelActivity.createChatIntent(this, contact, contactFavorId, message, true)
        } else {
            null
        }
        startActivity(intent)
    }

    /**
     * The checks are independent ifs, each keyed by its own request code. Several branches return
     * to showAlcoholIdCheck when a stored identity check passed and the favor's stageId is not
     * 2.875f.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (REQUEST_CUSTOMER__ID_VALIDATE == requestCode) {
            // A successful ID validation advances the favor directly and starts the network-delay
            // watch.
            if (Activity.RESULT_OK == resultCode) {
                dranoTroViewModel.performAdvanceCurrentFavorCommand(advanceButton)
                startNetworkDelay()
            } else {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                if (favor != null) {
                    val customerId = loadCustomerId(favor.id)
                    if (customerId != null && customerId.pass && favor.stageId != 2.875f) {
                        showAlcoholIdCheck(favor, customerId)
                    }
                }
            }
        }
        if (REQUEST_CUSTOMER__CONTACTLESS_ID_VALIDATE == requestCode) {
            // Result code 13 from the contactless ID check calls onReturn. A cancel falls back to
            // the stored identity check dialog.
            if (13 == resultCode) {
                dranoTroViewModel.onReturn()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val favor = favorRepository.currentFavorObservable().value as Favor?
                if (favor != null) {
                    val customerId = loadCustomerId(favor.id)
                    if (customerId != null && customerId.pass && favor.stageId != 2.875f) {
                        showAlcoholIdCheck(favor, customerId)
                    }
                }
            }
        }
        if (REQUEST_ID_ERROR_FLOW == requestCode && Activity.RESULT_OK != resultCode) {
            val favor = favorRepository.currentFavorObservable().value as Favor?
            if (favor != null) {
                val customerId = loadCustomerId(favor.id)
                if (customerId != null && customerId.pass && favor.stageId != 2.875f) {
                    showAlcoholIdCheck(favor, customerId)
                }
            }
        }
        // Request code 10001 paired with result 20001 behaves like a back press, including its
        // dismissal analytics.
        if (10001 == requestCode && 20001 == resultCode) {
            onBackPressed()
        }
        // Marks the location check done for this favor and routes again, so the next pass skips
        // the location step.
        if (10002 == requestCode && 20002 == resultCode) {
            val id = favorId
            if (id != null) {
                favorSharedPrefs.markLocationCheckFlowComplete(id)
            }
            routeToCurrentStage()
        }
        // Marks the delivery photo done and routes again, so the next pass skips the camera step.
        if (10003 == requestCode && 20003 == resultCode) {
            val id = favorId
            if (id != null) {
                favorSharedPrefs.markDeliveryPhotoFlowComplete(id)
            }
            routeToCurrentStage()
        }
        if (1045 == requestCode && Activity.RESULT_OK == resultCode) {
            dranoTroViewModel.onReturn()
        }
        // Result 14 from checkout shows any stage-start warning for the current favor through the
        // same handler that the view model's stage-start events use.
        if (REQUEST_CHECKOUT_FLOW_ACTIVITY == requestCode && 14 == resultCode) {
            val favor = favorRepository.currentFavorObservable().value as Favor?
            if (favor != null) {
                val stageStartWarning = dranoTroViewModel.fetchStageStartModal(favor)
                if (stageStartWarning != null) {
                    handleStageStart(Pair(stageStartWarning, favor))
                }
            }
        }
    }

    /**
     * Shows a fixed message followed by the post-scan warning's description when one exists. The
     * retry action id validates the stored identity check, and any other action contacts support
     * by SMS. progressOnSuccess is false while a contactless ID check is still required.
     */
    private fun showAlcoholIdCheck(currentFavor: Favor, customerId: IdentityCheck) {
        val postScanWarning =
            RunnerDialogs.findWarning(currentFavor.warnings, "favor-runner-alcohol-id-check-postscan")
        val actions: MutableList<Actions> = ArrayList(2)
        // The first action is marked PRIMARY. The second uses the default action type.
        actions.add(Actions(getString(2132018508), ActionType.PRIMARY))
        actions.add(Actions(getString(2132017536)))
        val body = if (postScanWarning != null && !TextUtils.isEmpty(postScanWarning.descriptionText)) {
            postScanWarning.descriptionText
        } else {
            ""
        }
        val progressOnSuccess = !requiresContactlessIdCheck(currentFavor, applicationContext)
        RunnerDialogs.buildErrorDialog(
            this,
            getString(2132018249) + body,
            getString(2132017878),
            "HARD_CODED_OFFLINE_ID_CHECK",
            actions,
            false,
            null,
            null,
            2131231133
        ) { actionId: String?, _: Actions? ->
            Action1<Any?> {
                if ("retry".equals(actionId, ignoreCase = true)) {
                    validateCustomerId(currentFavor, customerId, progressOnSuccess)
                } else {
                    contactBySms()
                }
            }
        }.show()
    }

    /**
     * Sends the identity check for this favor on io and handles the result on main. Success routes
     * onward or starts the contactless ID check. Failure logs and shows the same dialog again, so
     * the runner stays there until it succeeds or picks the other action.
     */
    private fun validateCustomerId(currentFavor: Favor, customerId: IdentityCheck, progressOnSuccess: Boolean) {
        dynamicSyncCoordinator.fetchDranoTro(currentFavor.id, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1<Any?> {
                    if (progressOnSuccess) {
                        routeToCurrentStage()
                    } else {
                        startIdVerify()
                    }
                },
                Action1 { throwable: Throwable ->
                    Logger.report(throwable, "showing no internet id check modal")
                    showAlcoholIdCheck(currentFavor, customerId)
                })
    }

    /**
     * All three must hold: the marketplace pickup-and-deliver strategy, the remove-checkout flag
     * on, and the consumer at-store stage.
     */
    private fun isRemovedCheckoutFlow(favor: Favor, stage: Stage): Boolean {
        val removeCheckoutIntegratedOrderFlagEnabled =
            dranoTroViewModel.isRemoveCheckoutIntegratedOrderFlagEnabled()
        return FavorFileUtils.strategyOf(favor) is DranoTroStrategy.MarketplacePickupAndDeliverStrategy &&
            removeCheckoutIntegratedOrderFlagEnabled && stage is ConsumerAtStoreStage
    }

    /**
     * A null FTUE id returns from this method without subscribing. The subscriber ignores the
     * result.
     */
    private fun markFtueSeen(ftue: CachedNotice) {
        compositeSubscription.add(
            dranoTroViewModel.markFtueSeen(ftue.id ?: return).subscribe(IgnoringSubscriber.create())
        )
    }

    /**
     * Reads the stored JSON for this favor. An empty or null string gives null, and anything else
     * is parsed with Gson into an IdentityCheck.
     */
    private fun loadCustomerId(favorId: String): IdentityCheck? {
        val json = preferencesManager.getFavorIdCheckedPreference(favorId).get() as String?
        return if (TextUtils.isEmpty(json)) {
            null
        } else {
            gson.fromJson(json, IdentityCheck::class.java)
        }
    }

    /**
     * A null or empty stored set is replaced by a new set. Only alcohol favors not already present
     * are added, and the whole set is written back. Example: {a} plus alcohol favor b gives {a,
     * b}, while a non-alcohol favor leaves it unchanged.
     */
    private fun markFavorVerified(favor: Favor) {
        var verifiedFavorIds = verifiedFavorsPreference.get() as MutableSet<String>?
        if (CollectionUtils.isEmpty(verifiedFavorIds)) {
            verifiedFavorIds = HashSet(8)
        }
        if (favor.isAlcohol && verifiedFavorIds != null && !verifiedFavorIds.contains(favor.id)) {
            verifiedFavorIds.add(favor.id)
            verifiedFavorsPreference.set(verifiedFavorIds)
        }
    }

    /**
     * After TIMEOUT_UI_EXCEPTION, if the view model is still loading, the internet snackbar shows
     * and the runnable re-posts itself through networkDelayRunnable. It repeats at that interval
     * until loading ends or onPause removes it.
     */
    private fun startNetworkDelay() {
        val runnable = Runnable {
            runOnUiThread {
                if (dranoTroViewModel.isLoading()) {
                    internetSnackBar?.show()
                    if (dranoTroViewModel.isLoading()) {
                        networkDelayRunnable?.let { handler.postDelayed(it, Constants.TIMEOUT_UI_EXCEPTION) }
                    }
                } else {
                    Logger.info("ending networkDelayRunnable")
                }
            }
        }
        networkDelayRunnable = runnable
        handler.postDelayed(runnable, Constants.TIMEOUT_UI_EXCEPTION)
    }

    /**
     * Chooses the CTA text in order: a contactless ID check, then the shop experience, then stage
     * rules, then the price-entered or checkout-removed text. That text then sets swipe or button
     * mode and the enabled state.
     */
    private fun updateAdvanceButton(favorProgressionCta: FavorProgressionCta) {
        if (internetSnackBar?.isShown == true) {
            internetSnackBar?.dismiss()
        }
        val favor = favorProgressionCta.favor
        val currentStage = favorProgressionCta.stage
        val shopExperienceResult = favorProgressionCta.shopExperience
        val ctaText: String?
        if (requiresContactlessIdCheck(favor, applicationContext)) {
            ctaText = resources.getString(2132017460)
        } else if (shopExperienceResult is ShopExperienceUseCase.ShopExperienceResult.Shop) {
            ctaText = resources.getString(if (shopExperienceResult.isShoppingStarted) 2132017556 else 2132018894)
        } else if (currentStage !is ConsumerPriceEnteredStage && !isRemovedCheckoutFlow(favor, currentStage)) {
            val isConsumerHaveItems = currentStage is ConsumerHaveItemsStage
            // Have-items stages show leave-at-door or in-person text unless an alcohol favor is
            // not age-verified. In that case the text depends on whether an identity check is
            // stored. Example: consumer have-items, alcohol, unverified, nothing stored gives the
            // same text as the contactless ID check.
            if (!isConsumerHaveItems && currentStage !is FleetHaveItemsStage ||
                !favor.isAlcohol || AgeVerifyUtils.isAgeVerificationSatisfied(favor)
            ) {
                ctaText = if (!isConsumerHaveItems && currentStage !is FleetHaveItemsStage) {
                    currentStage.getCta(applicationContext)
                } else if (favor.deliveryAddress.isLeaveAtDoor) {
                    resources.getString(2132017811)
                } else {
                    resources.getString(2132017813)
                }
            } else if (loadCustomerId(favor.id) == null) {
                ctaText = resources.getString(2132017460)
            } else {
                ctaText = resources.getString(2132018508)
            }
        } else {
            markFavorVerified(favor)
            ctaText = getString(if (isFavorVerified(favor.id)) 2132017819 else 2132017818)
        }
        Logger.debug(TAG, "stage=" + currentStage.apiStageIdString() + " ctaText=" + ctaText + " favor=" + favor)
        // Swipe stages put the text on the swipe track and move the thumb to the end. Tap stages
        // put it on the button and reset the thumb to the start.
        if (currentStage.isSwipeConfirmationRequired()) {
            advanceButton.setSwipeText(requireNotNull(ctaText))
            advanceButton.setButtonText("")
            advanceButton.moveToEnd()
        } else {
            advanceButton.setSwipeText("")
            advanceButton.setButtonText(requireNotNull(ctaText))
            advanceButton.resetToStart()
        }

        // An enabled button may still be disabled for the stage's disabledTime by
        // disableAdvanceTemporarily.
        if (dranoTroViewModel.isCTAEnabled(favor)) {
            advanceButton.isEnabled = true
            disableAdvanceTemporarily(currentStage)
        } else {
            advanceButton.isEnabled = false
        }
    }

    /**
     * A disabledTime of zero or less leaves the button as it is. Otherwise the button is disabled
     * and re-enabled after that many milliseconds through the handler.
     */
    private fun disableAdvanceTemporarily(nextStage: Stage) {
        val disabledTime = nextStage.disabledTime
        if (disabledTime <= 0L) return

        advanceButton.isEnabled = false
        val runnable = Runnable { advanceButton.isEnabled = true }
        buttonRunnable = runnable
        handler.postDelayed(runnable, disabledTime)
    }

    /**
     * Only typeCode 1 favors open checkout. The launch uses the repository's current favor id, not
     * this favor's id.
     */
    private fun showPricePreview(favor: Favor) {
        if (favor.typeCode == 1) {
            val id = favorId
            if (id != null) {
                CheckoutFlowActivity.launch(this, id)
            }
        }
    }

    /**
     * False when the stored set is null or empty. Otherwise it is simple membership of the favor
     * id.
     */
    private fun isFavorVerified(favorId: String): Boolean {
        val verifiedFavorIds = verifiedFavorsPreference.get()
        return if (verifiedFavorIds != null && !CollectionUtils.isEmpty(verifiedFavorIds)) {
            verifiedFavorIds.contains(favorId)
        } else {
            false
        }
    }

    /**
     * Uses the contactless request code, whose results onActivityResult handles separately from
     * the standard ID validation.
     */
    private fun startIdVerify() {
        startActivityForResult(IdVerifyActivity.createIntent(this), REQUEST_CUSTOMER__CONTACTLESS_ID_VALIDATE)
    }

    /**
     * Non-reminder warnings are always shown. The doorstep and in-person reminders need age
     * verification satisfied, the stage not to be consumer price-entered unless the favor is
     * verified, and isShown false. Null arguments return false.
     */
    private fun shouldShowWarning(warning: FavorSummary?, favor: Favor?): Boolean {
        if (warning != null && favor != null) {
            val stage = FavorFileUtils.stageOf(favor, this)
            // Delivery reminders are only shown when the favor is exempt, before the receipt is verified and once.
            if (!"favor-runner-leave-on-doorstep-reminder".equals(warning.id, ignoreCase = true) &&
                !"favor-runner-in-person-delivery-reminder".equals(warning.id, ignoreCase = true) ||
                AgeVerifyUtils.isAgeVerificationSatisfied(favor)
            ) {
                if (!"favor-runner-leave-on-doorstep-reminder".equals(warning.id, ignoreCase = true) &&
                    !"favor-runner-in-person-delivery-reminder".equals(warning.id, ignoreCase = true) ||
                    stage !is ConsumerPriceEnteredStage || isFavorVerified(favor.id)
                ) {
                    return !"favor-runner-leave-on-doorstep-reminder".equals(warning.id, ignoreCase = true) &&
                        !"favor-runner-in-person-delivery-reminder".equals(warning.id, ignoreCase = true) ||
                        !warning.isShown
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * Built fresh on each call, using the current stage's CTA text as the key into
     * CTA_TO_SCREEN_IDS_MAP. An unknown text gives a null screen id.
     */
    private fun createFavorTrackable(): Trackable {
        val favor = favorRepository.currentFavorObservable().value as Favor?
        val stage = favorStageResolver.stageForFavor(favor)
        val cta = stage.getCta(this)
        return object : Trackable {
            override fun getContext2(): Context = this@DranoTroActivity
            override fun getScreenId2(): String? = CTA_TO_SCREEN_IDS_MAP[cta]
        }
    }

    /**
     * Tries the map intent first, then a directions intent, and shows the map error dialog if
     * neither resolves or there is no package manager.
     */
    private fun openNavigationApp(destination: Location, label: String) {
        if (packageManager == null) {
            showMapErrorDialog()
            return
        }
        val intent = MapIntentFactory.createMapIntent(destination, label)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            val fallbackIntent = MapsIntents.createDirectionsIntent(destination)
            if (fallbackIntent.resolveActivity(packageManager) != null) {
                startActivity(fallbackIntent)
            } else {
                showMapErrorDialog()
            }
        }
    }

    private fun showMapErrorDialog() {
        SimpleFavorDialog.Builder(this, 2132017750, 2132017724)
            .addAction(SimpleFavorDialog.Action(getString(2132017203), Action1<Void> { }, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Logs that the doorstep reminder warning was viewed, keyed by the warning's id.
     */
    private fun trackDoorstepReminder(warning: FavorSummary) {
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            mRunnerAnalyticsManager.trackWarningView(
                dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", warning.id
            )
        }
    }

    /**
     * Only sends analytics. Latitude, longitude and distance are sent as strings under the first
     * location-warning id.
     */
    internal fun showLocationWarningFirst(locationWarningInfo: LocationWarningInfo) {
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            mRunnerAnalyticsManager.trackFavorLocation(
                dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", favorId,
                locationWarningInfo.currentLocationLatitude.toString(),
                locationWarningInfo.currentLocationLongitude.toString(),
                locationWarningInfo.distanceFromDeliveryAddress.toString(),
                "favor-runner-location-warning-first"
            )
        }
    }

    /**
     * The same analytics as the first warning, sent through the seen event under the second
     * location-warning id.
     */
    internal fun showLocationWarningSecond(locationWarningInfo: LocationWarningInfo) {
        sendAnalyticsEvent { userId, deviceId, installationId, variantNames ->
            mRunnerAnalyticsManager.trackFavorLocationSeen(
                dranoTroTrackable, userId, deviceId, installationId ?: "no installationId",
                variantNames ?: "no activeVariantNames", favorId,
                locationWarningInfo.currentLocationLatitude.toString(),
                locationWarningInfo.currentLocationLongitude.toString(),
                locationWarningInfo.distanceFromDeliveryAddress.toString(),
                "favor-runner-location-warning-second"
            )
        }
    }

    companion object {
        const val FORCE_REFRESH: String = "FORCE_REFRESH"
        const val KEY_FAVOR_ID: String = "favor_id"
        private const val ORDER_AT_HOUSE = "order_at_house"
        private const val ORDER_AT_STORE = "order_at_store"
        private const val ORDER_COMPLETE = "order_complete"
        private const val ORDER_LEAVING_STORE = "order_leaving_store"
        private const val ORDER_NEW = "order_new"
        private const val ORDER_PRICE_ENTERED = "order_price_entered"
        private const val ORDER_RETURNING = "order_returning"
        private const val ORDER_RUNNING = "order_running"
        private const val ORDER_VERIFY = "order_verify"
        /**
         * Request codes for this screen's activity results. Each value is distinct, so at most one
         * matching branch in onActivityResult runs per result.
         */
        const val REQUEST_CHECKOUT_FLOW_ACTIVITY: Int = 5
        const val REQUEST_CUSTOMER__CONTACTLESS_ID_VALIDATE: Int = 3
        const val REQUEST_CUSTOMER__ID_VALIDATE: Int = 1
        const val REQUEST_ID_ERROR_FLOW: Int = 2
        const val SCREEN_ID: String = "favor_details"
        const val TAG: String = "DranoTroActivity"
        private const val TAG_DETAILS_FRAGMENT = "tag:details_fragment"

        // Maps the localized CTA text of each stage to its analytics screen id.
        var CTA_TO_SCREEN_IDS_MAP: MutableMap<String, String> = HashMap()
            /**
             * Only the companion can replace the map. Its contents are still mutable, and they are
             * shared by every instance.
             */
            private set

        /**
         * Keys are localized strings, so the map matches the current locale's CTA texts. Calling
         * it again overwrites the same keys without clearing old ones.
         */
        private fun initScreenIds(context: Context) {
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017816)] = ORDER_NEW
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017821)] = ORDER_RUNNING
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017805)] = ORDER_AT_STORE
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017818)] = ORDER_PRICE_ENTERED
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017819)] = ORDER_VERIFY
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017812)] = ORDER_LEAVING_STORE
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017803)] = ORDER_AT_HOUSE
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017809)] = ORDER_COMPLETE
            CTA_TO_SCREEN_IDS_MAP[context.getString(2132017799)] = ORDER_RETURNING
        }

        /**
         * True only for consumer or fleet at-door stages and the fleet price-entered stage, and
         * only when age verification is not yet satisfied. A null favor gives false.
         */
        private fun requiresContactlessIdCheck(favor: Favor?, context: Context): Boolean {
            if (favor == null) {
                return false
            }
            val stage = FavorFileUtils.stageOf(favor, context)
            return (stage is ConsumerAtDoorStage || stage is FleetAtDoorStage || stage is FleetPriceEnteredStage) &&
                !AgeVerifyUtils.isAgeVerificationSatisfied(favor)
        }

        @JvmStatic
        fun startForFavor(activity: Activity, favor: Favor) {
            val intent = Intent(activity, DranoTroActivity::class.java).putExtra(KEY_FAVOR_ID, favor.id)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, favorId: String) {
            val intent = Intent(activity, DranoTroActivity::class.java).putExtra(KEY_FAVOR_ID, favorId)
            activity.startActivity(intent)
        }
    }

    // Mappers, view model providers and flow collectors used by this screen.


    // State mappers and utilities
    object SuccessMapper : (LoadState<Favor>) -> Boolean {
        /**
         * Used as an Rx filter in routeToCurrentStage so that only non-loading states reach
         * DataMapper.
         */
        override fun invoke(state: LoadState<Favor>): Boolean {
            return state.filterOutLoading()
        }
    }

    object DataMapper : (LoadState<Favor>) -> Observable<out Favor> {
        override fun invoke(state: LoadState<Favor>): Observable<out Favor> {
            // Turns a load state into an observable of its Favor for flatMap in
            // routeToCurrentStage.
            return state.unwrap()
        }
    }

    object ActionsNoOpHandler : (Actions) -> Unit {
        /**
         * An action handler that ignores every action.
         */
        override fun invoke(action: Actions) {}
    }

    // Factory and provider classes
    class DefaultViewModelFactoryProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Returns the activity's default factory each time it is invoked.
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreProvider(
        private val activity: ComponentActivity
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Returns the activity's own store, so models live as long as the activity scope.
            return activity.viewModelStore
        }
    }

    class ViewModelCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Falls back to the activity's extras when there is no producer or it yields null
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    // Flow collectors and handlers
    class ErrorCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<Throwable?> {

        private fun onRetryClicked(activity: DranoTroActivity, button: Void?) {
            activity.startIdVerify()
        }

        private fun onCallToActionFallbackClicked(activity: DranoTroActivity, button: Void?) {
            activity.updateAdvanceButton(activity.dranoTroViewModel.callToAction.getValue())
        }

        private fun onCallToActionClicked(activity: DranoTroActivity, button: Void?) {
            activity.updateAdvanceButton(activity.dranoTroViewModel.callToAction.getValue())
        }

        /**
         * Acts only while the runner is active and only for UiException. It ends any refresh,
         * refreshes favors, re-points the view model to the current favor, shows one of two
         * dialogs, and then clears the error observable.
         */
        suspend fun handleError(throwable: Throwable?) {
            if (!activity.checkRunningInteractor()) {
                return
            }

            if (!(throwable != null && throwable is UiException)) {
                return
            }

            val eventBus = activity.eventBus
            eventBus.post(RefreshFinishedEvent())

            val viewModel = activity.dranoTroViewModel
            viewModel.refreshFavors()

            val favorData = activity.favorRepository.currentFavorObservable().value

            // Re-points the view model only when the repository has a current favor with a
            // non-empty id.
            if (favorData != null && !TextUtils.isEmpty(favorData.favorId)) {
                viewModel.updateToFavorWithId(favorData.favorId)
            }

            val uiException = throwable as UiException
            val cause = uiException.cause

            val ageVerificationMessage = activity.resources.getString(R.string.favor_details_age_verification_missing)
            // The age-verification case is detected by comparing the cause's message with the
            // localized string. Any other message text gets the generic error dialog.
            val messageMatches = cause != null &&
                    !TextUtils.isEmpty(cause.message) &&
                    cause.message == ageVerificationMessage

            if (messageMatches) {
                LogHelper.logThrowable("DranoTroActivity", cause)
                // This dialog cannot be cancelled. Retry starts the contactless ID check, and
                // cancel restores the button from the view model's current call to action.
                val dialog = SimpleFavorDialog.Builder(activity, R.string.error_general_title, R.string.favor_details_age_verification_missing)
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.action_retry),
                            { button -> onRetryClicked(activity, button) },
                            true
                        )
                    )
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.general_cancel),
                            { button -> onCallToActionFallbackClicked(activity, button) },
                            false
                        )
                    )
                    .setCancelable2(false)
                    .build()
                dialog.show()
            } else {
                // This dialog is built from the exception itself and can be cancelled. Its single
                // action also restores the button from the current call to action.
                val dialog = SimpleFavorDialog.Builder(activity, uiException)
                    .addAction(
                        SimpleFavorDialog.Action(
                            activity.getString(R.string.general_cancel),
                            { button -> onCallToActionClicked(activity, button) },
                            true
                        )
                    )
                    .setCancelable2(true)
                    .build()
                dialog.show()
            }

            viewModel.clearBaseErrorObservable()
        }

        override suspend fun emit(value: Throwable?) {
            // Each error emitted by the flow goes through handleError in order.
            return handleError(value)
        }
    }

    class ContactOptionsFlowCollector(
        private val activity: DranoTroActivity
    ) {

        /**
         * Suspends for as long as the contact options flow is collected.
         */
        suspend fun collectContactOptions() {
            val viewModel = activity.dranoTroViewModel
            viewModel.contactOptions.collect(ContactOptionsCollector(activity))
        }
    }

    class ContactOptionsCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<List<ContactOption>> {

        suspend fun handleContactOptions(options: List<ContactOption>) {
            // Skips the menu refresh once the activity is finishing.
            if (!activity.isFinishing) {
                activity.invalidateOptionsMenu()
            }
        }

        override suspend fun emit(value: List<ContactOption>) {
            return handleContactOptions(value)
        }
    }

    class MenuVisibilityCollector(
        private val activity: DranoTroActivity
    ) : FlowCollector<Boolean> {

        suspend fun updateMenuVisibility(shouldShow: Boolean) {
            // The menu is invalidated first, and then the cached progress item is shown or hidden.
            // Before the first onPrepareOptionsMenu, the item is null and only the invalidate
            // happens.
            activity.invalidateOptionsMenu()

            if (shouldShow) {
                val menuItem = activity.progressMenuItem
                if (menuItem != null) {
                    menuItem.isVisible = true
                }
            } else {
                // Hiding also posts RefreshFinishedEvent to the event bus before the progress item is hidden.
                val eventBus = activity.eventBus
                eventBus.post(RefreshFinishedEvent())
                val menuItem = activity.progressMenuItem
                if (menuItem != null) {
                    menuItem.isVisible = false
                }
            }
        }

        override suspend fun emit(value: Boolean) {
            return updateMenuVisibility(value)
        }
    }

    class RefreshUpdateCollector(
        private val activity: DranoTroActivity
    ) {

        /**
         * Suspends in afterStart's job until onStop or the next start cancels it. Each emission
         * goes to MenuVisibilityCollector.
         */
        suspend fun collectRefreshUpdates() {
            val viewModel = activity.dranoTroViewModel
            viewModel.refreshUpdateObservable.collect(MenuVisibilityCollector(activity))
        }
    }

    class AnalyticsContext(
        private val ctaButtonText: String,
        private val activity: DranoTroActivity
    ) : Trackable {

        /**
         * Looks up the given CTA text in the shared map and returns null when it is not there.
         * This is the same lookup createFavorTrackable does.
         */
        override fun getScreenId2(): String? {
                val screenIds = CTA_TO_SCREEN_IDS_MAP
                var result: String? = null

                if (screenIds.containsKey(ctaButtonText)) {
                    result = screenIds[ctaButtonText] as String?
                }

                return result
            }

        override fun getContext2(): Activity {
                return activity
            }
    }

    class DialogDismissHandler(
        private val activity: DranoTroActivity
    ) : (BottomSheetDialog) -> Unit {

        /**
         * Advances the favor, starts the network-delay watch, and only then dismisses the dialog.
         */
        fun onAdvanceConfirmed(dialog: BottomSheetDialog) {
            val viewModel = activity.dranoTroViewModel
            viewModel.performAdvanceCurrentFavorCommand(activity.advanceButton)
            activity.startNetworkDelay()
            dialog.dismiss()
        }

        override fun invoke(dialog: BottomSheetDialog) {
            onAdvanceConfirmed(dialog)
        }
    }

    class FavorIdCheckHandler(
        private val progressOnSuccess: Boolean,
        private val activity: DranoTroActivity,
        private val currentFavor: Favor,
        private val customerId: IdentityCheck
    ) : (Favor) -> Unit {

        /**
         * An unsatisfied age verification shows the alcohol ID dialog again. A satisfied one stops
         * when progressOnSuccess is false, and otherwise routes to the current stage.
         */
        fun onFavorIdChecked(favor: Favor) {
            val isSatisfied = AgeVerifyUtils.isAgeVerificationSatisfied(favor)

            if (!isSatisfied) {
                LogHelper.logMessage("Favor ID was not saved!")
                activity.showAlcoholIdCheck(currentFavor, customerId)
                return
            }

            if (!progressOnSuccess) {
                LogHelper.logMessage("ID check success, but in recovery flow so no progressing..")
                return
            }

            LogHelper.logMessage("ID check success, progressing...")
            activity.routeToCurrentStage()
        }

        override fun invoke(favor: Favor) {
            onFavorIdChecked(favor)
        }
    }
}
