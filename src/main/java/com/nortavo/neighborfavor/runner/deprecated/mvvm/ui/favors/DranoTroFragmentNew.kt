/*
 * Shows one favor's details and turns the runner's taps into phone calls, chats, map navigation,
 * analytics events and event-bus posts. The host activity must implement FavorPromptListener and
 * FavorNavigationCallbacks, and onAttach enforces this. The view model's viewState flow is
 * collected while the view is STARTED, and each DranoTroSuccess rebuilds the favor view from
 * viewModel.currentFavor. The view model's events flow is dispatched one by one in handleEvent.
 * Separately, an Rx subscription to the repository's favor stream decides which return menu items
 * are visible, while the favor cached by loadFavor and the inspectionEnabled flag gate later
 * option clicks and contact analytics.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import cellcore.FavorCellListener
import rx.subscriptions.CompositeSubscription
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import preferences.Preference
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.OrderedStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerAtDoorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerHaveItemsStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerReturnStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetAtDoorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetHaveItemsStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.fleet.FleetReturningStage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorActionListener
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorViewContext
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.LocationSearchType
import com.nortavo.neighborfavor.runner.extensions.showActionsDialog
import com.nortavo.neighborfavor.runner.model.ContactMethod
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.ModalShownAnalyticEvent
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent
import com.nortavo.neighborfavor.runner.utils.FavorUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import favor.cell.content.OptionAction
import app.databinding.DranoTroBinding2
import app.favor.ui.AddressUiData
import app.favor.ui.MerchantUiData
import app.returns.model.FavorSummary
import user.User2
import dranotro.FavorFileUtils
import org.greenrobot.eventbus.EventBus
import app.flow.CoroutineLauncher.launchJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.schedulers.Schedulers

@AndroidEntryPoint
class DranoTroFragmentNew :
    Hilt_DranoTroFragmentNew(),
    FavorActionListener,
    FavorCustomerListener,
    FavorCellListener {

    companion object {
        /**
         * Public action string that onClick matches exactly to open the customer chat.
         */
        const val ACTION_CUSTOMER_CONTACT = "action-customer-contact"

        private const val TAG = "DranoTroFragmentNew"
        /**
         * Substituted into analytics calls when sendAnalyticsEvent supplies a null installation id
         * or null variant names.
         */
        private const val NO_INSTALLATION_ID = "no installationId"
        private const val NO_ACTIVE_VARIANT_NAMES = "no activeVariantNames"
    }

    /**
     * Fragment-scoped view model; its favorIdParam is the favor id returned by getEventName.
     */
    private val viewModel: DranoTroViewModel2 by viewModels()

    /**
     * Both host listeners are assigned in onAttach, so they are available from attach onward.
     */
    private lateinit var contactListener: FavorPromptListener
    private lateinit var dranoTroFragmentCallbacks: FavorNavigationCallbacks

    /**
     * Per-favor "seen" preferences, loaded in onCreate. The warning handlers dereference them with
     * !!, so they must not run before onCreate.
     */
    private var hasSeenAlcoholWarning: Preference<Boolean>? = null
    private var hasSeenReturnWarning: Preference<Boolean>? = null
    /**
     * Set only in loadFavor; it stays false until the first successful state, so option clicks
     * before then only post a nudge.
     */
    private var inspectionEnabled: Boolean = false
    /**
     * Kept so each new options menu can unsubscribe the stream that was driving the previous menu.
     */
    private var menuSubscription: Subscription? = null

    private var _binding: DranoTroBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DranoTroBinding2 get() = _binding!!

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var mEventBus: EventBus
    @Inject
    lateinit var favorRepository: FavorRepository
    @Inject
    lateinit var mFavorStageResolver: FavorStageResolver
    @Inject
    lateinit var gson: Gson

    /**
     * Fails fast with ClassCastException when the host lacks either interface, so later calls on
     * contactListener or dranoTroFragmentCallbacks can assume they are set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FavorPromptListener) {
            this.contactListener = context
        } else {
            throw ClassCastException(
                "$context must implement ContactListener",
            )
        }

        if (context is FavorNavigationCallbacks) {
            dranoTroFragmentCallbacks = context
        } else {
            throw ClassCastException(
                "Parent must implement FragmentCallbacks",
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would never be called and the return items would never
        // be configured.
        setHasOptionsMenu(true)

        LogHelper.log("DEBUG", "DranoTroFragmentNew.onCreate: favorId=${getEventName()}")

        // Both preferences are keyed by the favor id from getEventName, so the flags are tracked
        // per favor.
        hasSeenAlcoholWarning = preferencesManager.getAlcoholWarningSeenPreference(getEventName())
        hasSeenReturnWarning = preferencesManager.getReturnMessageSeenPreference(getEventName())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DranoTroBinding2.inflate(layoutInflater, container, false)
        // Registers this fragment as the view's action listener so clicks in the favor view reach
        // the methods below.
        binding.favorView.setFavorActionListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they end when the view is destroyed rather
        // than when the fragment is.
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained between onDestroyView
        // and a later onCreateView.
        _binding = null
    }

    /**
     * No Rx view model is supplied and bindSubscriptions adds nothing; this screen's state comes
     * from the Hilt view model's flows.
     */
    override fun createViewModel(): RxViewModel? = null

    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {
        // Do nothing
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Each call replaces the previous subscription to the favor stream and re-applies the
        // return items on every emission; loading emissions are dropped so the menu only reacts
        // to a resolved favor.
        menuSubscription?.unsubscribe()
        // Subscribes on the io scheduler and observes on the main thread, because menu item
        // visibility must change on the UI thread. The subscription is also passed to
        // addSubscriptions so the base class holds it with its other subscriptions.
        menuSubscription = favorRepository.getFavor(getEventName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.filterOutLoading() }
            .flatMap { it.unwrap() }
            .subscribe(
                { favor -> updateReturnMenuItems(favor, menu, inflater) },
                { error -> logMenuError(error, menu, inflater) }
            ).also {
                addSubscriptions(it)
            }
    }

    /**
     * Changes visibility only for a favor that meets FavorUtils requirements and is returnable;
     * otherwise both items keep their current visibility. super.onCreateOptionsMenu runs on every
     * emission.
     */
    private fun updateReturnMenuItems(favor: Favor, menu: Menu, inflater: MenuInflater) {
        if (FavorUtils.hasRequirements(favor)) {
            if (favor.returnable.isReturnable) {
                // The menu must contain both ids, because their visibility is set below without a
                // null check.
                val returnMenuItem = menu.findItem(R.id.return_item)
                val returnCompleteMenuItem = menu.findItem(R.id.return_complete_item)

                // Determines which return option to show for the current stage.
                val stage: Stage = FavorFileUtils.stageOf(favor, requireContext())
                // Example: a favor at FleetAtDoorStage shows "return" and hides "return complete".
                // A favor at ConsumerReturnStage hides both, and any other stage shows only
                // "return complete".
                if (stage is ConsumerHaveItemsStage || stage is ConsumerAtDoorStage || stage is FleetHaveItemsStage || stage is FleetAtDoorStage) {
                    // Items picked up or at the door: offer the return option.
                    returnMenuItem.isVisible = true
                    returnCompleteMenuItem.isVisible = false
                } else if (stage is ConsumerReturnStage || stage is FleetReturningStage) {
                    // Already returning: hide both options.
                    returnMenuItem.isVisible = false
                    returnCompleteMenuItem.isVisible = false
                } else {
                    // Otherwise hide the return option and show the return complete option.
                    returnMenuItem.isVisible = false
                    returnCompleteMenuItem.isVisible = true
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only return_item is consumed, and it tells the host the runner has arrived. Any other id
     * returns false so other handlers can process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.return_item -> {
                dranoTroFragmentCallbacks.onArrived()
                return true
            }
        }

        return false
    }

    /**
     * An Rx error ends the stream, so the return items keep their last visibility until the menu
     * is created again. The super call still completes menu creation.
     */
    private fun logMenuError(throwable: Throwable, menu: Menu, inflater: MenuInflater) {
        LogHelper.logThrowable("DranoTroActivity", throwable)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * viewState is collected only while the view is at least STARTED. Events are collected through
     * launchIn for the whole view lifetime, which includes while the view is stopped.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launchJob {
            // The repeatOnLifecycle launches the block in a new coroutine every time the
            // lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trigger the flow and start listening for values.
                // This happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                viewModel.viewState.collect { pelteRel -> handlePelteRel(pelteRel) }
            }
        }

        viewModel.events
            .onEach { event -> handleEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Maps each one-shot view model event to one handler. FallbackToCheckList shows a
     * non-cancelable dialog whose OK callback does nothing, NoInternetConnection asks the host to
     * dismiss this screen, and SendSms only dismisses the contact prompt.
     */
    private fun handleEvent(event: DranoTroViewModel2.DranoTroEvent) {
        when (event) {
            is DranoTroViewModel2.DranoTroEvent.DisplayOrderItemsChecklist -> displayItemChecklist(event.favorId)

            is DranoTroViewModel2.DranoTroEvent.PreviewFavorReceipt -> previewFavorReceipt()

            is DranoTroViewModel2.DranoTroEvent.CallCustomer -> callCustomer(event.customerPhoneNumber)

            is DranoTroViewModel2.DranoTroEvent.GoToChat -> {
                // Uses the contact response the view model already holds; a null contact is still
                // passed on, and the chat intent is built with it.
                val contact = viewModel.contactResponse
                startChatWithContact(contact?.contact)
            }

            is DranoTroViewModel2.DranoTroEvent.CallStore -> dialMerchantPhone(event.merchantPhoneNumber)

            is DranoTroViewModel2.DranoTroEvent.FallbackToCheckList -> SimpleFavorDialog.Builder(context, event.titleRes, event.bodyRes)
                .addAction(SimpleFavorDialog.Action(getString(R.string.label_ok_capital), ::onDialogAcknowledged, true))
                .setCancelable2(false)
                .build()
                .show()

            is DranoTroViewModel2.DranoTroEvent.DismissBannerDialog -> handleWarning(event.warningId)

            is DranoTroViewModel2.DranoTroEvent.NoInternetConnection -> dranoTroFragmentCallbacks.onDismiss()

            is DranoTroViewModel2.DranoTroEvent.DirectionToStore -> showMerchantLocation(event.merchant)

            is DranoTroViewModel2.DranoTroEvent.DirectionToCustomer -> showDeliveryLocation(event.deliveryAddress)

            is DranoTroViewModel2.DranoTroEvent.OpenBrowser -> openUrl()

            is DranoTroViewModel2.DranoTroEvent.OpenHyperlink -> openUrl(event.url)

            is DranoTroViewModel2.DranoTroEvent.SendSms -> contactListener.onPromptDismissed()
        }
    }

    /**
     * No-op callback that SimpleFavorDialog.Action requires for the OK button.
     */
    private fun onDialogAcknowledged(aVoid: Void?) { }

    /**
     * Loading and InitState leave the current content in place. A success reloads from
     * viewModel.currentFavor instead of from the state object, and an error is routed by its type.
     */
    private fun handlePelteRel(pelteRel: FavorListMarker) {
        when (pelteRel) {
            is Loading, InitState -> { }

            is DranoTroSuccess -> loadFavor()

            is DranoTroError -> handleStateError(pelteRel)
        }
    }

    /**
     * An advance has started in the activity: the screen shows loading until the next favor
     * update rebuilds it.
     */
    fun onLoadingEvent() {
        viewModel.resetViewState()
    }

    /**
     * If the view model has no current favor, nothing changes: the cached favor, inspectionEnabled
     * and the view all keep their previous values.
     */
    private fun loadFavor() {
        val favor = viewModel.currentFavor
        favor?.let {
            this.favor = it

            // True only when the resolver's stage for this favor reports being after OrderedStage;
            // handleOptionAction depends on this value.
            inspectionEnabled = mFavorStageResolver.stageForFavor(it).after(OrderedStage::class.java)
            val favorContext = FavorViewContext.with(it)
            binding.favorView.presentFavor(favorContext, viewModel)
        }
    }

    /**
     * GeneralError is only logged and shows nothing to the user; GenericContactSupportError shows
     * the shared error dialog.
     */
    private fun handleStateError(state: DranoTroError) {
        when (val errorType = state.dranoTroErrorType) {
            is UiError.GeneralError -> {
                LogHelper.logThrowable(TAG, errorType.throwable)
            }

            UiError.GenericContactSupportError -> showErrorDialog()
        }
    }

    /**
     * Passes this fragment as the checklist's listener and shows the checklist as a child fragment
     * under a fixed tag.
     */
    override fun displayItemChecklist(favorId: String) {
        FavorChecklistFragment.newInstance(favorId).also {
            it.favorChecklistFragmentListener = this
        }.show(childFragmentManager, "FavorChecklistFragment")
    }

    /**
     * Posts a FavorItem for the current favor on the event bus; it does nothing when the view
     * model has no favor yet.
     */
    override fun previewFavorReceipt() {
        viewModel.currentFavor?.let { favor ->
            FavorItem(favor).also {
                mEventBus.post(it)
            }
        }
    }

    /**
     * The id is lowercased before matching, so "FAVOR-RUNNER-RETURN-TO-MERCHANT" sets the return
     * flag. Other ids set no flag but still send the modal analytics event, which carries the id
     * as it was received.
     */
    private fun handleWarning(warningId: String) {
        when (warningId.lowercase()) {
            "favor-runner-alcohol-id-check-required" -> {
                hasSeenAlcoholWarning!!.set(true)
            }
            "favor-runner-return-to-merchant" -> {
                hasSeenReturnWarning!!.set(true)
            }
        }

        val extras = Bundle().apply {
            putString("warning_id", warningId)
        }
        val analyticEvent = ModalShownAnalyticEvent(
            screenId = "favor_details",
            favorId = getEventName(),
            bundle = extras,
        )
        analyticsTracker(analyticEvent)
    }

    /**
     * The "call_merchant" event is tracked before dialing, so it is recorded even when the number
     * is null and dialPhoneNumber only shows the error dialog.
     */
    private fun dialMerchantPhone(phoneNumber: String?) {
        sendAnalyticsEvent { eventSource, originatingLocation, installationId, activeVariants ->
            runnerAnalyticsManager.trackEventWithAttributes(
                this,
                eventSource,
                originatingLocation,
                installationId ?: NO_INSTALLATION_ID,
                activeVariants ?: NO_ACTIVE_VARIANT_NAMES,
                "call_merchant",
                null,
                Bundle().apply { putString("favor_id", getEventName()) },
            )
        }
        dialPhoneNumber(phoneNumber)
    }

    /**
     * The contact type falls back to RUNNER_JUDGMENT when it is missing. trackContactPress still
     * reads favor!!.stageId, so a favor must already be cached by loadFavor.
     */
    private fun callCustomer(phoneNumber: String?) {
        val contactType = favor?.customerContactPreference?.contactType ?: CustomerContactPreference.ContactType.RUNNER_JUDGMENT
        trackContactPress(contactType, ContactMethod.CALL)
        dialPhoneNumber(phoneNumber)
    }

    /**
     * Hands the favor to event-bus subscribers, which display the notes.
     */
    override fun displayFavorNotes(favor: Favor) {
        mEventBus.post(FavorPayload(favor))
    }

    /**
     * Also used by handleOptionAction whenever inspection is not yet enabled.
     */
    override fun displayFavorNudge() {
        mEventBus.post(FavorsPlaceholder())
    }

    /**
     * A null number, or a device with no activity to handle the call, ends in the error dialog.
     * The trim removes characters at or below space at both ends, so "  5551234\n" becomes
     * "5551234".
     */
    private fun dialPhoneNumber(phoneNumber: String?) {
        if (phoneNumber == null) {
            showErrorDialog()
        } else {
            try {
                IntentUtils.callPhone(activity, phoneNumber.trim { it <= ' ' })
            } catch (ex: ActivityNotFoundException) {
                LogHelper.logThrowable(TAG, ex)
                showErrorDialog()
            }
        }
    }

    /**
     * With no argument it opens the URL from the browserPath string resource; OpenHyperlink passes
     * its own URL.
     */
    private fun openUrl(url: String = getString(R.string.browserPath)) {
        IntentUtils.openUrl(requireContext(), url)
    }

    /**
     * A cancelable dialog that uses the chat-network title and body for every error path in this
     * fragment.
     */
    private fun showErrorDialog() {
        SimpleFavorDialog.Builder(requireContext(), getString(R.string.runner_error_chat_network), getString(R.string.runner_error_chat_network_body))
            .addAction(SimpleFavorDialog.Action(getString(R.string.label_ok_capital), ::onErrorDialogDismissed, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun onErrorDialogDismissed(aVoid: Void?) { }

    /**
     * A missing location shows the error dialog and sends no analytics. Otherwise it tracks
     * "navigate_to_customer" and then asks the host to navigate to the location with its full
     * address.
     */
    private fun showDeliveryLocation(deliveryAddress: AddressUiData) {
        val deliveryLocation = deliveryAddress.location

        if (deliveryLocation == null) {
            showErrorDialog()
        } else {
            sendAnalyticsEvent { eventSource, originatingLocation, installationId, activeVariants ->
                runnerAnalyticsManager.trackEventWithAttributes(
                    this,
                    eventSource,
                    originatingLocation,
                    installationId ?: NO_INSTALLATION_ID,
                    activeVariants ?: NO_ACTIVE_VARIANT_NAMES,
                    "navigate_to_customer",
                    null,
                    Bundle().apply { putString("favor_id", getEventName()) },
                )
            }
            dranoTroFragmentCallbacks.onNavigate(deliveryLocation, deliveryAddress.fullAddress)
        }
    }

    /**
     * Same flow as the delivery case, but for the merchant, using the "navigate_to_merchant"
     * event.
     */
    private fun showMerchantLocation(merchant: MerchantUiData) {
        val merchantLocation = merchant.location

        if (merchantLocation == null) {
            showErrorDialog()
        } else {
            sendAnalyticsEvent { eventSource, originatingLocation, installationId, activeVariants ->
                runnerAnalyticsManager.trackEventWithAttributes(
                    this,
                    eventSource,
                    originatingLocation,
                    installationId ?: NO_INSTALLATION_ID,
                    activeVariants ?: NO_ACTIVE_VARIANT_NAMES,
                    "navigate_to_merchant",
                    null,
                    Bundle().apply { putString("favor_id", getEventName()) },
                )
            }

            dranoTroFragmentCallbacks.onNavigate(merchantLocation, merchant.fullAddress)
        }
    }

    /**
     * Marks the chat as opened from order details. The intent is started only while the fragment
     * has an activity; when detached, nothing happens.
     */
    private fun startChatWithContact(contact: Contact?) {
        val channelActivity = ChatChannelActivity.createChatIntent(requireContext(), contact, getEventName(), fromOrderDetails = true)
        this.activity?.let { activity ->
            activity.startActivity(channelActivity)
        }
    }

    /**
     * Sends the contact method, the customer's substitution preference and the favor stage as a
     * float. It requires a cached favor because of the !!.
     */
    private fun trackContactPress(contactType: CustomerContactPreference.ContactType, contactMethod: ContactMethod) {
        val extras = Bundle().apply {
            putString("contact_method", contactMethod.attribute)
            putString("substitution_pref", contactType.analyticsName)
            putFloat("favor_stage", favor!!.stageId)
        }

        val analyticEvent = PressAnalyticEvent(
            screenId = "favor_details",
            eventId = "contact_customer__press",
            elementId = contactMethod.elementId,
            attributes = extras,
        )
        analyticsTracker(analyticEvent)
    }

    private var favor: Favor? = null
    private var screenId: String? = null

    /**
     * Returns viewModel.favorIdParam, which every preference key, analytics bundle and chat intent
     * here uses as the favor id.
     */
    override fun getEventName(): String {
        return viewModel.favorIdParam
    }

    override fun getScreenId2(): String? {
        return screenId
    }

    /**
     * Only an exact, case-sensitive match of ACTION_CUSTOMER_CONTACT opens the chat; a null or
     * other action is ignored.
     */
    override fun onClick(action: String?, id: String?, title: String?) {
        if (action != null && action.contentEquals(ACTION_CUSTOMER_CONTACT)) {
            val contact = viewModel.contactResponse
            startChatWithContact(contact?.contact)
        }
    }

    /**
     * Bundles the query, the label, the runner's optional location, the search type and the favor
     * into one request posted on the event bus. The favor parameter shadows the cached field.
     */
    override fun searchAddressInMaps(
        mapQuery: String,
        queryLabel: String,
        currentLocation: Location?,
        locationSearchType: LocationSearchType,
        favor: Favor,
    ) {
        FavorMapRequest(
            mapQuery,
            queryLabel,
            currentLocation,
            locationSearchType,
            favor,
        ).also {
            mEventBus.post(it)
        }
    }

    override fun actionSearchItem(searchText: String) {
        val search = Intent(Intent.ACTION_WEB_SEARCH).apply {
            putExtra(SearchManager.QUERY, searchText)
        }
        // The web search starts only if some installed activity resolves the intent; otherwise the
        // tap does nothing.
        if (search.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(search)
        }
    }

    override fun onDismissed() {
        contactListener.onPromptDismissed()
    }

    /**
     * The favorId and customer arguments are not used; the prompt is shown for the cached favor,
     * and nothing happens if none has been loaded.
     */
    override fun onFavorCustomerAssigned(favorId: String, customer: User2) {
        favor?.let { favor ->
            contactListener.showFavorPrompt(favor, true)
        }
    }

    /**
     * The "seen" flag is set only after the runner picks an action in the dialog, while the
     * modal-shown event is tracked as soon as the dialog is shown. Unknown warning ids set no
     * flag.
     */
    override fun onDisplayBannerDialog(warning: FavorSummary) {
        warning.showActionsDialog(requireContext()) { selectedAction ->
            when (warning.id.lowercase()) {
                "favor-runner-alcohol-id-check-required".lowercase() -> {
                    hasSeenAlcoholWarning!!.set(true)
                }

                "favor-runner-return-to-merchant".lowercase() -> {
                    hasSeenReturnWarning!!.set(true)
                }
            }
        }

        val extras = Bundle().apply {
            putString("warning_id", warning.id)
        }
        val analyticEvent = ModalShownAnalyticEvent(
            screenId = "favor_details",
            favorId = getEventName(),
            bundle = extras,
        )
        analyticsTracker(analyticEvent)
    }

    /**
     * Passes the merchant and favor to event-bus subscribers as one MerchantFavor payload.
     */
    override fun onDialMerchant(merchant: Merchant, favor: Favor) {
        val event = MerchantFavor(merchant, favor)
        mEventBus.post(event)
    }

    /**
     * Leading and trailing option clicks are handled the same way.
     */
    override fun onLeadingOptionClick(optionAction: OptionAction?) {
        handleOptionAction(optionAction)
    }

    override fun onTrailingOptionClick(optionAction: OptionAction?) {
        handleOptionAction(optionAction)
    }

    /**
     * Until inspectionEnabled is true, every option only posts the nudge. After that, optionAction
     * must be non-null, and unknown action types do nothing. In-app chat sends no analytics, SMS
     * tracks TEXT before dismissing the prompt, and phone tracks CALL before showing the prompt
     * for the cached favor.
     */
    private fun handleOptionAction(optionAction: OptionAction?) {
        val contactType = favor?.customerContactPreference?.contactType ?: CustomerContactPreference.ContactType.RUNNER_JUDGMENT

        if (!inspectionEnabled) {
            displayFavorNudge()
        } else {
            when (optionAction!!.actionType) {
                "contact_in_app_chat" -> {
                    val contact = viewModel.contactResponse
                    startChatWithContact(contact?.contact)
                }

                "contact_sms" -> {
                    trackContactPress(contactType, ContactMethod.TEXT)
                    contactListener.onPromptDismissed()
                }

                "contact_phone" -> {
                    trackContactPress(contactType, ContactMethod.CALL)
                    contactListener.showFavorPrompt(favor!!, true)
                }
            }
        }
    }

    /**
     * Does the same as onLoadingEvent: it resets the view model's view state.
     */
    fun refreshFavor() {
        viewModel.resetViewState()
    }

    /**
     * Goes back through the activity's back press; it does nothing when the fragment is detached.
     */
    override fun goToPreviousScreen() {
        activity?.onBackPressed()
    }

    /**
     * These overloads that take a Favor do nothing here; the checklist and receipt are handled by
     * the favorId and no-argument overrides above.
     */
    override fun displayItemChecklist(favor: Favor) {
    }

    override fun previewFavorReceipt(favor: Favor) {
    }
}
