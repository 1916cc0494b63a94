/*
 * Runs ID verification for the current favor, choosing at creation between an in-person navigation
 * host and a contactless one based on the favor's contactless flag. Fragments report user actions
 * through the IdCaptureView callbacks (date entry, confirm, retake, cancel, image inspection),
 * which the activity turns into presenter calls, a customer image fetch, navigation, dialogs and
 * analytics events. Two LiveData streams drive the overlay loader and the next step: the
 * presenter's validation result, and a local load state for the customer image fetch. On each
 * destination change the toolbar menu is rebuilt, and for the four contactless destinations only
 * the matching back-press callback is left enabled. The presenter runs between onResume and
 * onPause, and onPause also dismisses any open dialog.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.extensions.findContactOptionByType
import com.nortavo.neighborfavor.runner.extensions.findNavController
import com.nortavo.neighborfavor.runner.extensions.announcementPrimaryAction
import com.nortavo.neighborfavor.runner.extensions.announcementSecondaryAction
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.model.VerifyImages
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.presenter.IdVerifyPresenter
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.network.service.ConsumerService
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventName
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.favor.dialogs.RunnerDialogs
import app.idcapture.IdCaptureView
import javax.inject.Inject
import app.module.NavCoordinator
import app.module.TransitionListener
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Registers itself as the Observer of navCoordinator's destination updates, so onChanged runs on
 * every navigation change.
 */
@AndroidEntryPoint
class IdVerifyActivity : Hilt_IdVerifyActivity(), IdCaptureView, TransitionListener,
    Observer<NavDestination> {

    companion object {

        /**
         * Result code used when the activity launched with request code 1045 returns RESULT_OK,
         * distinct from RESULT_OK (post-scan warning accepted) and RESULT_CANCELED (backed out).
         */
        const val RESULT_RETURNED = 13

        private const val TAG = "IdVerifyActivity"

        /**
         * Carries no extras; the activity reads the favor from the repository's current value, so
         * a current favor must exist before launch or setupNavigation fails on its non-null
         * assertion.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, IdVerifyActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: IdVerifyPresenter
    private var screenId: String? = null

    /**
     * Load state of the customer image fetch started in onConfirm; observeCustomerId turns it into
     * loader states and the move to the comparison screen.
     */
    private val customerIdLiveData: MutableLiveData<LoadState<Unit>> = MutableLiveData()

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var runnerAnalyticsManager: RunnerAnalyticsManager

    @Inject
    lateinit var consumerService: ConsumerService

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * onConfirm stores the fetched customer images here before the comparison screen is opened.
     */
    @Inject
    lateinit var contactlessVerifyRepository: VerifyImagesStore

    @Inject
    lateinit var runnerRepository: RunnerRepository

    @Inject
    lateinit var neighborhoodsViewModel: NeighborhoodsViewModel

    private lateinit var toolbar: MaterialToolbar

    @BindView(R.id.loader)
    lateinit var progressBar: OverlayStatefulLoader
    /**
     * The dialog currently tracked; showVerifyError checks it to avoid stacking, and onPause
     * dismisses and clears it.
     */
    private var dialog: SimpleFavorDialog? = null
    /**
     * Assigned in setupNavigation; the back-press callbacks, nav listener and menu observer all
     * use it, so setupNavigation must run before any of them fire.
     */
    private lateinit var navCoordinator: NavCoordinator

    @BindView(R.id.id_verify_host_fragment)
    lateinit var contactlessIdVerifyFragment: FragmentContainerView

    @BindView(R.id.in_person_id_verify_nav_host_fragment)
    lateinit var inPersonIdVerifyFragment: FragmentContainerView

    /**
     * The only callback enabled from the start, so a back press before the first destination
     * update cancels and finishes the activity.
     */
    private val contactlessIdCheckRequiredWarningCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

    private val contactlessIdComparisonCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // go back to id check required warning screen
                navCoordinator.popBackStack(R.id.contactlessIdCheckRequiredWarning, false)
            }
        }

    /**
     * A var because setupNavigation replaces it with a cancel-and-finish callback for the
     * in-person flow, before it is registered.
     */
    private var contactlessIdVerifyCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // go back to id comparison screen
                navCoordinator.popBackStack(R.id.contactlessIdComparison, false)
            }
        }

    /**
     * Resets the toolbar to transparent because showCapturedImages turned it black, then pops the
     * inspection entry.
     */
    private val contactlessImageInspectionCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
                navCoordinator.popBackStack(null)
            }
        }

    override fun getLayoutResId(): Int {
        return R.layout.activity_id_verify
    }

    override fun getScreenId(): String? = screenId

    /**
     * The current favor's id; null when there is no current favor.
     */
    private val favorId: String?
        get() = favorRepository.currentFavorObservable().value?.favorId

    /**
     * StatefulLoaderObserver drives progressBar from customerIdLiveData; on success the activity
     * moves to the ID comparison destination.
     */
    private fun observeCustomerId() {
        customerIdLiveData.observe(
            this,
            object : StatefulLoaderObserver<Unit>(progressBar, lifecycle) {

                override fun onContent(response: LoadState<out Unit>) {
                    super.onContent(response)

                    when (response) {
                        is LoadState.SuccessState<*> -> {
                            navCoordinator.navigate(R.id.action_to_id_comparison)
                        }
                        else -> {}
                    }
                }

                // Errors are parsed as an error response with Gson; when that yields null or no
                // message, the throwable's own message is shown, which for onConfirm failures is
                // the fixed no_verify_available text.
                override fun mapError(response: LoadState<out Unit>): TerminalState? {
                    if (response is LoadState.ErrorState) {
                        val thrown = response.error.parseErrorResponse(Gson())
                        return TerminalState(
                            R.drawable.ic_cross_mark,
                            thrown?.message ?: response.error.message
                        )
                    }

                    return null
                }
            })
    }

    /**
     * Handles the presenter's identity check result: success opens the post-scan warning dialog,
     * and a VndErrorState opens the verify error dialog built from its error body.
     */
    private fun observeVerifyState() {
        presenter.validationLiveData
            .observe(
                this,
                object : StatefulLoaderObserver<Unit>(
                    progressBar,
                    lifecycle
                ) {

                    override fun onContent(response: LoadState<out Unit>) {
                        when (response) {
                            is LoadState.SuccessState<*> -> {
                                // Reads the favor again at result time and asserts it is present.
                                val favor =
                                    favorRepository.currentFavorObservable().value!!

                                showInputInfoDialog(favor)
                            }

                            is LoadState.VndErrorState -> {
                                val vndErrorJson = response.error
                                val error = response.cause
                                showVerifyError(vndErrorJson, error)
                            }
                            else -> {}
                        }
                    }

                    // Success maps to a done icon with no text, and non-UiException errors map to
                    // the generic failure text; UiException errors and every other state get no
                    // terminal state from here.
                    override fun mapError(response: LoadState<out Unit>): TerminalState? {
                        if (response is LoadState.SuccessState<*>) {
                            return TerminalState(R.drawable.ic_done, null)
                        }

                        if (response is LoadState.ErrorState && response.error !is UiException) {
                            return TerminalState(
                                R.drawable.ic_cross_mark,
                                getString(R.string.id_verification_failed)
                            )
                        }

                        return null
                    }
                })
    }

    /**
     * Button labels come from the first warning's announcement actions when present; a missing
     * warning or action leaves the label null, so buildErrorButtons falls back to its default
     * strings.
     */
    private fun showVerifyError(vndErrorJson: ErrorResponse, error: Throwable?) {
        // do not create a new dialog if one is already showing
        if (dialog != null && dialog!!.isShowing) {
            return
        }

        val title = getString(R.string.verify_id_error_title)

        var primaryButton: String? = null
        var secondaryButton: String? = null

        val data = vndErrorJson.firstWarning
        if (data != null) {
            val primaryAction =
                data.announcementPrimaryAction
            val secondaryAction =
                data.announcementSecondaryAction

            if (primaryAction != null) {
                primaryButton =
                    primaryAction.displayTitle
            }

            if (secondaryAction != null) {
                secondaryButton =
                    secondaryAction.displayTitle
            }
        }

        dialog = SimpleFavorDialog.Builder(
            this,
            title,
            vndErrorJson,
            error
        )
            .setActions(buildErrorButtons(primaryButton, secondaryButton))
            .setIconResId(R.drawable.ic_error)
            .build()

        dialog?.show()

        // The warning id is sent when a first warning exists, otherwise the literal string "null";
        // latitude and longitude are asserted non-null.
        sendAnalyticsEvent { runnerId, sessionId, latitude, longitude ->
            runnerAnalyticsManager.trackFavorWarning(
                InputInfoScreen(this),
                runnerId,
                sessionId,
                latitude!!,
                longitude!!,
                favorId,
                if (data != null) data.id!! else "null"
            )
        }
    }

    /**
     * Always returns two actions, secondary first: the secondary returns to the favor and the
     * primary runs an empty lambda. With primaryText null and secondaryText "B", the list is ["B"
     * → returnToFavor, back_to_favor text → no-op].
     */
    private fun buildErrorButtons(
        primaryText: String?,
        secondaryText: String?
    ): ArrayList<SimpleFavorDialog.Action> {
        val actions = ArrayList<SimpleFavorDialog.Action>()
        actions.add(
            SimpleFavorDialog.Action(
                secondaryText ?: getString(R.string.cancel),
                { returnToFavor() }, false
            )
        )
        actions.add(
            SimpleFavorDialog.Action(
                primaryText ?: getString(R.string.back_to_favor),
                { }, true
            )
        )
        return actions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound first because setupNavigation toggles the bound fragment containers;
        // setupNavigation then precedes the observers since observeMenuOptions reads
        // navCoordinator and the toolbar.
        ButterKnife.bind(this)

        setupNavigation()
        observeVerifyState()
        observeCustomerId()
        observeMenuOptions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code with RESULT_OK finishes the activity, passing RESULT_RETURNED on
        // to the caller; other results are ignored.
        if (requestCode == 1045 &&
            resultCode == Activity.RESULT_OK
        ) {
            setResult(RESULT_RETURNED)
            finish()
        }
    }

    // ------- ALCOHOL CHECK STUFF ---------------------------------------------------------------

    // IdVerifyFragment submits the entered birth and expiry dates through showDateAndExpiry.
    override fun showDateAndExpiry(dob: String, exp: String) {
        // A null favorTypeDetails counts as in-person; both reads assert a current favor.
        val isContactless = favorRepository.currentFavorObservable().value!!.favorTypeDetails?.isContactless == true
        val favor = favorRepository.currentFavorObservable().value!!

        presenter.verifyIdentity(favor, dob, exp, isContactless)
    }

    /**
     * Looks up the post-scan warning by its key, logs a modal-shown event with the warning and
     * favor ids, then shows it; the first callback sets RESULT_OK and finishes, and the second
     * opens the return flow.
     */
    private fun showInputInfoDialog(favor: Favor) {
        val warning = RunnerDialogs.findWarning(
            favor.warnings,
            "favor-runner-alcohol-id-check-postscan"
        )

        val bundle = Bundle()
        bundle.putString("warning_id", warning.id)
        bundle.putString(
            "favor_id",
            favorId
        )
        firebaseAnalyticsPlatform.logEvent2(
            AnalyticsEventName.MODAL_SHOWN,
            AnalyticsScreenId.VERIFY_ID_INPUT_INFO,
            null,
            bundle
        )

        dialog = SimpleFavorDialog.Builder(
            this,
            warning
        )
            .addFavorActions(
                warning,
                {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                { returnToFavor() }
            )
            .build()

        dialog?.show()
    }

    // --------------------------------------------------------------------------------------------

    /**
     * Opens the enlarged image view with shared element transitions for the id and selfie images.
     */
    override fun showCapturedImages(
        idImageView: View,
        selfieImageView: View?,
        selectedImageIndex: Int,
        imagePathList: ArrayList<String>?
    ) {
        // Shared element names must match the transition names on the destination's views; the
        // selfie element is added only when a selfie view exists.
        val extrasBuilder = FragmentNavigator.Extras.Builder()
            .addSharedElement(idImageView, "comparison_id")
        if (selfieImageView != null) {
            extrasBuilder.addSharedElement(selfieImageView, "comparison_selfie")
        }

        val bundle = Bundle()
        bundle.putSerializable("key_images", imagePathList)
        bundle.putInt("key_page", selectedImageIndex)
        navCoordinator.navigate(R.id.imageInspection, bundle, extrasBuilder.build())
        // The black toolbar stays until contactlessImageInspectionCallback resets it on back.
        toolbar.setBackgroundColor(getColor(R.color.black))
    }

    // The comparison screen's "looks good" button reports through onRetake.
    override fun onRetake() {
        // Logs a favor-cancel event for the comparison screen, then moves to the ID verify
        // destination.
        sendAnalyticsEvent { runnerId, sessionId, latitude, longitude ->
            runnerAnalyticsManager.trackFavorCancel(
                ImageComparisonScreen(this),
                runnerId,
                sessionId,
                latitude!!,
                longitude!!,
                favorId
            )
        }

        navCoordinator.navigate(R.id.action_to_id_verify)
    }

    /**
     * Shows the selfie mismatch announcement as a dialog.
     */
    // The comparison screen's "doesn't match" button reports through onCancel.
    override fun onCancel() {
        // Sends both a selected and an action event for the selfie mismatch screen.
        sendAnalyticsEvent { runnerId, sessionId, latitude, longitude ->
            val trackable = SelfieMismatchScreen(this)
            runnerAnalyticsManager.trackFavorSelected(
                trackable, runnerId, sessionId, latitude!!, longitude!!, favorId
            )
            runnerAnalyticsManager.trackFavorAction(
                trackable, runnerId, sessionId, latitude, longitude, favorId
            )
        }

        // Asserts the announcement and its action list exist; a missing one throws here.
        val postModel =
            neighborhoodsViewModel.getAnnouncementFor(
                "runner-id-selfie-mismatch"
            )!!

        val announcement =
            postModel.announcement
        val title = announcement.title
        val message = announcement.description
        val imageUrl = announcement.imageUrl
        val actions = announcement.actions

        val dialogActions = ArrayList<SimpleFavorDialog.Action>()
        for (actionModel in actions!!) {
            val text = actionModel.title

            // PRIMARY actions dismiss the dialog and any other type opens the return flow. For
            // actions [PRIMARY "A", other "B"], the dialog gets "A" → dismiss as primary and "B" →
            // returnToFavor.
            if (actionModel.type === ActionType.PRIMARY) {
                dialogActions.add(SimpleFavorDialog.Action(
                    text!!, { dialog!!.dismiss() }, true
                ))
            } else {
                dialogActions.add(SimpleFavorDialog.Action(
                    text!!, { returnToFavor() }, false))
            }
        }

        dialog = SimpleFavorDialog.Builder(
            this,
            title,
            message)
            .setIconUri(Uri.parse(imageUrl))
            .setActions(dialogActions)
            .build()
        dialog?.show()
    }

    /**
     * Shows the options menu for the current destination and enables its back press callback.
     */
    override fun onChanged(navDestination: NavDestination) {
        // getMenuResId gives a menu only for contactlessIdVerify; any other destination clears the
        // toolbar menu.
        val menuResId = getMenuResId(navDestination.id)
        if (menuResId == 0) {
            toolbar.menu.clear()
        } else {
            menuInflater.inflate(menuResId, toolbar.menu)

            val menu = toolbar.menu
            setupMenuVisibility(
                menu,
                navDestination, presenter.currentContactOptions
            )
        }

        val id = navDestination.id

        // disableCallbacks runs before each enable so only one back-press callback is active;
        // other destinations keep the callbacks as they were.
        when (id) {
            R.id.contactlessIdCheckRequiredWarning -> {
                disableCallbacks()
                contactlessIdCheckRequiredWarningCallback.isEnabled = true
            }

            R.id.contactlessIdComparison -> {
                disableCallbacks()
                contactlessIdComparisonCallback.isEnabled = true
            }

            R.id.imageInspection -> {
                disableCallbacks()
                contactlessImageInspectionCallback.isEnabled = true
            }

            R.id.contactlessIdVerify -> {
                disableCallbacks()
                contactlessIdVerifyCallback.isEnabled = true
            }
        }
    }

    /**
     * Turns off all four registered callbacks; onChanged then enables the one for the new
     * destination.
     */
    private fun disableCallbacks() {
        contactlessIdCheckRequiredWarningCallback.isEnabled = false
        contactlessIdComparisonCallback.isEnabled = false
        contactlessIdVerifyCallback.isEnabled = false
        contactlessImageInspectionCallback.isEnabled = false
    }

    override fun onStart() {
        super.onStart()

        // FLAG_SECURE blocks screenshots and non-secure displays while the activity is visible; it
        // is cleared again in onStop.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        super.onStop()

        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()

        // Started on each resume with its dependencies and stopped in onPause, so the presenter
        // only works while the activity is in the foreground.
        presenter.start(dynamicSyncCoordinator, favorRepository, runnerRepository, consumerService)
    }


    override fun onPause() {
        super.onPause()

        presenter.stop()

        // Clearing the reference keeps showVerifyError's "already showing" check from seeing a
        // dialog from before the pause.
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }

    /**
     * The loading state is set first so the loader shows. On success, the images are stored before
     * SuccessState is set, and the observer then navigates to the comparison screen. On failure,
     * the real error is only logged and the user sees a fixed message.
     */
    // The check-required warning screen's confirm button reports through onConfirm.
    override fun onConfirm() {
        customerIdLiveData.value = LoadState.LoadingState
        // Requires a current favor with a non-null identityVerificationId; the fetch runs on the
        // io scheduler and results return on the main thread, where LiveData.setValue is allowed.
        val favor = favorRepository.currentFavorObservable().value!!
        dynamicSyncCoordinator
            .fetchCustomerImages(favor.customer.id, favor.identityVerificationId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<VerifyImages>() {
                override fun onSuccess(images: VerifyImages) {
                    contactlessVerifyRepository.setImages(images)
                    customerIdLiveData.setValue(LoadState.SuccessState(Unit))
                }

                override fun onError(e: Throwable) {
                    LogHelper.logThrowable(TAG, e)
                    customerIdLiveData.setValue(
                        LoadState.ErrorState(
                            Throwable(getString(R.string.no_verify_available))
                        ))
                }
            })
    }

    // --------------------------------------------------------------------------------------------

    private fun setupNavigation() {
        // The favor must already be set; its contactless flag picks which nav host is shown and
        // which NavController drives the coordinator.
        val favor = favorRepository.currentFavorObservable().value!!

        val isContactless = favor.favorTypeDetails?.isContactless == true

        toolbar = setupToolbar(R.id.toolbar_top)

        val navController: NavController?
        if (!isContactless) {
            // in person navigation
            contactlessIdVerifyFragment.visibility = View.GONE
            inPersonIdVerifyFragment.visibility = View.VISIBLE

            navController = supportFragmentManager.findNavController(R.id.in_person_id_verify_nav_host_fragment)

            // This replacement must happen before the addCallback calls below, or the dispatcher
            // would hold the original contactless callback.
            contactlessIdVerifyCallback =
                    object : OnBackPressedCallback(false) {
                        override fun handleOnBackPressed() {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
        } else {
            // contactless navigation
            toolbar.setTitle(R.string.image_verification)
            contactlessIdVerifyFragment.visibility = View.VISIBLE
            inPersonIdVerifyFragment.visibility = View.GONE

            navController = supportFragmentManager.findNavController(R.id.id_verify_host_fragment)
        }

        navCoordinator = NavCoordinator(
            toolbar,
            navController!!,
            R.drawable.ic_back,
            null,
            R.drawable.ic_back,
            R.drawable.ic_close_white,
            createNavListener()
        )
        if (!isContactless) {
            toolbar.setNavigationIcon(R.drawable.ic_close)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
        }
        // Observing with this activity as the Observer makes onChanged run for each destination
        // update.
        navCoordinator.currentDestinationUpdates.observe(this, this)

        // The dispatcher calls the most recently added enabled callback first; onChanged keeps at
        // most one enabled, so only one of these handles a back press.
        onBackPressedDispatcher.addCallback(this, contactlessIdCheckRequiredWarningCallback)
        onBackPressedDispatcher.addCallback(this, contactlessIdComparisonCallback)
        onBackPressedDispatcher.addCallback(this, contactlessIdVerifyCallback)
        onBackPressedDispatcher.addCallback(this, contactlessImageInspectionCallback)
    }

    override fun onTransitioningChanged(isTransitioning: Boolean) {
    }

    /**
     * The toolbar navigation click goes to the back-press dispatcher only when the coordinator
     * cannot navigate back itself and a previous back stack entry exists; otherwise the click does
     * nothing here.
     */
    private fun createNavListener(): View.OnClickListener {
        return View.OnClickListener {
            if (!navCoordinator.canNavigateBack()) {
                if (navCoordinator.navController.previousBackStackEntry != null) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Returns 0 to mean no menu; only contactlessIdVerify has one.
     */
    private fun getMenuResId(navDestinationId: Int): Int {
        var menuResId = 0
        if (navDestinationId == R.id.contactlessIdVerify) {
            menuResId = R.menu.eventreturn_menu
        }

        return menuResId
    }

    private fun setupMenuVisibility(
        menu: Menu, navDestination: NavDestination?,
        contactOptions: List<ContactOption>?
    ) {
        // The contact option group is removed first so repeated calls from onChanged and
        // observeMenuOptions never duplicate items.
        menu.removeGroup(R.id.customer_support_options)

        var showOverflow = false
        if (navDestination != null && navDestination.id == R.id.contactlessIdVerify) {
            showOverflow = true
        }

        if (contactOptions != null && showOverflow) {
            for (contactOption in contactOptions) {
                val type = contactOption.type
                val label = contactOption.title
                if (type == null) {
                    continue
                }

                // The item id is the option type's id, which lets onOptionsItemSelected map it
                // back; options without a type are skipped. With one item already in the menu, the
                // first option gets order 2 and the next 3.
                menu.add(R.id.customer_support_options, type.id, menu.size() + 1, label)
            }
        }
    }

    /**
     * Rebuilds the contact options for the current destination whenever the presenter publishes
     * new ones, unless the activity is finishing.
     */
    private fun observeMenuOptions() {
        presenter.contactOptionsLiveData
            .observe(this) { contactOptions ->
                if (!isFinishing) {
                    val currentDestination = navCoordinator.navController.currentDestination
                    setupMenuVisibility(
                        toolbar.menu,
                        currentDestination, contactOptions
                    )
                }
            }
    }

    /**
     * The return item opens the return flow; any other item is matched to a contact option by its
     * id, tracked, and then either opened as a help web page or dispatched; unmatched items go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.returnEvent) {
            returnToFavor()
            return true
        }

        val chosenContactOption =
            presenter.currentContactOptions.findContactOptionByType(item.itemId)
        if (chosenContactOption != null) {
            val trackable = InputInfoScreen(this)
            val contactOptionActions = ContactOptionActions
            sendAnalyticsEvent(
                with(contactOptionActions) { chosenContactOption.getAnalyticsEventHandler(trackable, "overflow_menu_item",
                    runnerAnalyticsManager
                ) })

            // check if the contact option is help menu item, if it is, show help webview
            if (chosenContactOption.contactType !== ContactOption.Type.HELP) {
                contactOptionActions.dispatchContactOption(this, chosenContactOption)
            } else {
                startActivity(
                    HelpWebActivity.createIntent(
                        this,
                        chosenContactOption.webUrl
                    )
                )
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing when there is no current favor.
     */
    private fun returnToFavor() {
        val favorId = this.favorId
        if (favorId != null) {
            ReturnFavorActivity.start(this, favorId)
        }
    }
}
