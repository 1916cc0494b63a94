/*
 * Shows the details of one favor and turns user actions on it into calls, directions, chat,
 * prompts and event-bus posts. Two flows from DranoTroViewModel2 drive the screen: a view-state
 * flow rendered by handleState, and a one-shot event flow dispatched by handleDetailsEvent.
 * handleSuccess caches the rendered favor in `favor` and derives `inspectionEnabled`, and both
 * later gate option clicks, contact analytics and prompts. The options menu is configured
 * separately, from an Rx favor stream out of FavorRepository. The host activity must implement
 * FavorPromptListener and FavorNavigationCallbacks. The bus is registered only between onStart and
 * onStop, and the binding exists only between onCreateView and onDestroyView.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.app.Activity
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
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.FavorUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import preferences.Preference
import favor.cell.content.FavorCell2
import favor.cell.content.OptionAction
import cellcore.FavorCellListener
import app.databinding.DranoTroBinding
import app.favor.ui.AddressUiData
import app.favor.ui.MerchantUiData
import app.mapping.getCustomerPictureUrl
import app.returns.model.FavorSummary
import events.RefreshFinishedEvent
import events.PullToRefreshRequested
import user.User2
import dranotro.FavorFileUtils
import app.flow.CoroutineLauncher
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The fragment passes itself as the listener to favorView, to the contact and trip cells, and to
 * the checklist dialog, which is why it implements these listener interfaces.
 */
@AndroidEntryPoint
class DranoTroFragment : Hilt_DranoTroFragment(), FavorActionListener, FavorCustomerListener,
    FavorCellListener {
    
    /**
     * Backing field for the view binding, null outside the view lifecycle; reading `binding`
     * before onCreateView or after onDestroyView throws a NullPointerException.
     */
    private var _binding: DranoTroBinding? = null
    private val binding get() = _binding!!
    
    /**
     * Scoped to this fragment and created on first access; getEventName reads the favor id from
     * it, so onCreate already touches it.
     */
    private val viewModel: DranoTroViewModel2 by viewModels()
    /**
     * Both host interfaces are assigned in onAttach, so using either before attach throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactListener: FavorPromptListener
    private lateinit var dranoTroFragmentCallbacks: FavorNavigationCallbacks
    /**
     * Stays false until a success state shows a favor whose stage comes after OrderedStage; while
     * false, option clicks only post FavorsPlaceholder. It becomes true only in the same step that
     * sets `favor`, so true implies `favor` is non-null.
     */
    private var inspectionEnabled = false
    private var screenId: String? = null
    
    /**
     * Per-favor flags keyed by the favor id and loaded in onCreate; the banner dialog marks the
     * matching one as seen.
     */
    private var hasSeenAlcoholWarning: Preference<Boolean>? = null
    private var hasSeenReturnWarning: Preference<Boolean>? = null
    /**
     * The favor from the last success state, null until the first one arrives; prompts and contact
     * analytics read it rather than fetching again.
     */
    private var favor: Favor? = null
    /**
     * The current menu-loading subscription, kept so the next onCreateOptionsMenu can cancel it
     * before starting another.
     */
    private var menuSubscription: Subscription? = null

    @Inject lateinit var favorRepository: FavorRepository
    @Inject lateinit var mEventBus: EventBus
    @Inject lateinit var mFavorStageResolver: FavorStageResolver
    @Inject lateinit var gson: Gson
    @Inject lateinit var preferencesManager: PreferenceStore

    /**
     * The casts fail fast with ClassCastException when attached to a host that lacks either
     * interface, instead of failing on the first click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        contactListener = context as? FavorPromptListener
            ?: throw ClassCastException("$context must implement ContactListener")

        dranoTroFragmentCallbacks = context as? FavorNavigationCallbacks
            ?: throw ClassCastException("Parent must implement FragmentCallbacks")
    }

    /**
     * Provides no Rx view model; screen state is collected from viewModel flows in initObservers.
     */
    override fun createViewModel(): RxViewModel? {
        return null
    }

    /**
     * Nothing is bound here; the menu subscription is registered through addSubscriptions in
     * onCreateOptionsMenu.
     */
    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {
        // Empty implementation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        
        LogHelper.log("DEBUG", "DranoTroFragment.onCreate: favorId=${getEventName()}")
        
        // Both warning preferences use the favor id as key, so "seen" is tracked per favor rather
        // than globally.
        hasSeenAlcoholWarning = preferencesManager.getAlcoholWarningSeenPreference(getEventName())
        hasSeenReturnWarning = preferencesManager.getReturnMessageSeenPreference(getEventName())
    }

    /**
     * Only an exact ACTION_CUSTOMER_CONTACT match opens chat; null or any other action does
     * nothing. The contact comes from the last contact response and may be null.
     */
    override fun onClick(action: String?, id: String?, title: String?) {
        if (action?.contentEquals(ACTION_CUSTOMER_CONTACT) == true) {
            openChat(viewModel.contactResponse?.contact)
        }
    }

    override fun getScreenId2(): String? = screenId

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is filled asynchronously, and each call replaces the previous subscription.
        // Loading emissions are dropped, and the first unwrapped favor decides item visibility.
        // super.onCreateOptionsMenu runs only after a favor or an error arrives.
        menuSubscription?.unsubscribe()
        // Looks up the same favor id the view model uses, so the menu reflects the favor shown on
        // screen.
        favorRepository.getFavor(getEventName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.filterOutLoading() }
            .flatMap { it.unwrap() }
            .let { favorSingle ->
                menuSubscription = favorSingle.subscribe(
                    { favor -> configureMenu(favor, menu, inflater) },
                    { error -> logMenuError(error, menu, inflater) }
                )
                addSubscriptions(menuSubscription)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater property rather than the inflater
        // parameter.
        _binding = DranoTroBinding.inflate(layoutInflater, container, false)
        // The listener and refresh handler are wired before the view is returned, so no early
        // interaction is lost.
        binding.favorView.setFavorActionListener(this)
        setupSwipeRefresh()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onDialMerchant(merchant: Merchant, favor: Favor) {
        // Dialing is not done here; the merchant and favor are posted to the event bus as
        // MerchantFavor.
        mEventBus.post(MerchantFavor(merchant, favor))
    }

    override fun onDisplayBannerDialog(warning: FavorSummary) {
        // The preference is marked only when the dialog's actions callback runs. Both ids are
        // lowercased before comparison, so "Favor-Runner-Return-To-Merchant" still matches the
        // return case. Unknown ids mark nothing.
        warning.showActionsDialog(requireContext()) { actions ->
            when (warning.id.lowercase()) {
                "favor-runner-alcohol-id-check-required".lowercase() -> 
                    hasSeenAlcoholWarning!!.set(true)
                "favor-runner-return-to-merchant".lowercase() -> 
                    hasSeenReturnWarning!!.set(true)
            }
        }
        
        val eventProperties = Bundle().apply {
            putString("favor_id", getEventName())
        }
        
        // Sent as soon as the dialog is shown, not when the user acts on it, with the banner id
        // and a bundle holding the favor id.
        sendAnalyticsEvent { runnerID, runnerContextID, runnerIP, sessionID ->
            runnerAnalyticsManager.trackEventWithAttributes(
                dranoTroITrackable,
                runnerID,
                runnerContextID,
                runnerIP!!,
                sessionID!!,
                "banner_dialog_shown",
                warning.id,
                eventProperties
            )
        }
    }

    /**
     * The leading and trailing options share one handler, so the cell side does not change
     * behavior.
     */
    override fun onLeadingOptionClick(optionAction: OptionAction?) {
        handleOptionAction(optionAction)
    }

    override fun onTrailingOptionClick(optionAction: OptionAction?) {
        handleOptionAction(optionAction)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the return item is handled; it tells the host onArrived. Returning false for
        // anything else lets normal menu processing continue.
        if (item.itemId == R.id.return_item) {
            dranoTroFragmentCallbacks.onArrived()
            return true
        }
        return false
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop; the
     * spinner is reset only if it is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPullToRefreshFinished(event: RefreshFinishedEvent) {
        LogHelper.logMessage("Received RefreshFinishedEvent turning off drag to refresh")
        if (binding.favorSwipeContainer.isRefreshing) {
            binding.favorSwipeContainer.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        mEventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        mEventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here because they are bound to viewLifecycleOwner, which exists only
        // once the view is created.
        initObservers()
    }

    override fun actionSearchItem(searchText: String) {
        val searchIntent = Intent(Intent.ACTION_WEB_SEARCH)
        searchIntent.putExtra(SearchManager.QUERY, searchText)
        
        // The search starts only if some activity resolves ACTION_WEB_SEARCH; otherwise the tap is
        // silently ignored instead of throwing ActivityNotFoundException.
        if (searchIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(searchIntent)
        }
    }

    override fun displayFavorNotes(favor: Favor) {
        // Notes, the nudge and the receipt preview are not shown here; each is posted to the event
        // bus as its own event type.
        mEventBus.post(FavorPayload(favor))
    }

    override fun displayFavorNudge() {
        mEventBus.post(FavorsPlaceholder())
    }

    override fun displayItemChecklist(favor: Favor) {
        // Shown through childFragmentManager so the dialog's lifetime follows this fragment, and
        // it calls back into this fragment.
        val checklistFragment = FavorChecklistFragment.newInstance(favor!!.favorId)
        checklistFragment.favorChecklistFragmentListener = this
        checklistFragment.show(childFragmentManager, "FavorChecklistFragment")
    }

    override fun previewFavorReceipt(favor: Favor) {
        mEventBus.post(FavorItem(favor))
    }

    override fun previewFavorReceipt() {
    }

    override fun goToPreviousScreen() {
        // Delegates to the activity's back handling; nothing happens when detached.
        activity?.onBackPressed()
    }

    override fun displayItemChecklist(favorId: String) {
    }

    override fun onFavorCustomerAssigned(favorId: String, customer: User2) {
        // Prompts with the cached favor from the last success state; before any success state,
        // nothing is shown.
        favor?.let {
            contactListener.showFavorPrompt(it, true)
        }
    }

    override fun onDismissed() {
        // Forwards the dismissal to the host's prompt listener.
        contactListener.onPromptDismissed()
    }

    override fun getEventName(): String {
        // The favor id parameter; it serves as the preference key, repository lookup key,
        // analytics property and chat channel argument.
        return viewModel.favorIdParam
    }

    override fun searchAddressInMaps(
        mapQuery: String, 
        queryLabel: String, 
        currentLocation: Location?,
        locationSearchType: LocationSearchType, 
        favor: Favor
    ) {
        // All search arguments are forwarded unchanged in one FavorMapRequest for a bus subscriber
        // to handle.
        mEventBus.post(FavorMapRequest(mapQuery, queryLabel, currentLocation, locationSearchType, favor))
    }

    /**
     * Maps each view-model event to an action; NoInternetConnection closes the screen through the
     * host, and FallbackToCheckList shows a non-cancelable dialog with a single OK action.
     */
    private fun handleDetailsEvent(event: DranoTroViewModel2.DranoTroEvent) {
        when (event) {
            is DranoTroViewModel2.DranoTroEvent.CallCustomer -> dialPhoneNumber(event.customerPhoneNumber)
            is DranoTroViewModel2.DranoTroEvent.DirectionToCustomer -> navigateToDeliveryAddress(event.deliveryAddress)
            is DranoTroViewModel2.DranoTroEvent.DirectionToStore -> navigateToMerchant(event.merchant)
            is DranoTroViewModel2.DranoTroEvent.CallStore -> dialPhoneNumber(event.merchantPhoneNumber)
            is DranoTroViewModel2.DranoTroEvent.OpenBrowser -> openHelpUrl()
            is DranoTroViewModel2.DranoTroEvent.NoInternetConnection -> dranoTroFragmentCallbacks.onDismiss()
            is DranoTroViewModel2.DranoTroEvent.FallbackToCheckList ->
                SimpleFavorDialog.Builder(context, event.titleRes, event.bodyRes)
                    .addAction(SimpleFavorDialog.Action(getString(R.string.ok), {}, true))
                    .setCancelable2(false)
                    .build()
                    .show()
            // The other events belong to the newer details screen and are ignored here.
            else -> {}
        }
    }

    private fun navigateToDeliveryAddress(deliveryAddress: AddressUiData) {
        // Navigation runs only when the address has coordinates; otherwise the generic error
        // dialog appears.
        deliveryAddress.location?.let { location ->
            dranoTroFragmentCallbacks.onNavigate(location, deliveryAddress.fullAddress)
        } ?: showErrorDialog()
    }

    private fun navigateToMerchant(merchantData: MerchantUiData) {
        // Same rule as the delivery address: merchant coordinates are required, otherwise the
        // error dialog is shown.
        merchantData.location?.let { location ->
            dranoTroFragmentCallbacks.onNavigate(location, merchantData.fullAddress)
        } ?: showErrorDialog()
    }

    private fun dialPhoneNumber(phoneNumber: String?) {
        if (phoneNumber != null) {
            try {
                // The trim removes spaces and control characters from both ends, so " 555 0100\n"
                // is dialed as "555 0100". A missing dialer is logged and shown as the same error
                // dialog used for a null number.
                IntentUtils.callPhone(activity, phoneNumber.trim { it <= ' ' })
            } catch (e: ActivityNotFoundException) {
                LogHelper.logThrowable(TAG, e)
                showErrorDialog()
            }
        } else {
            showErrorDialog()
        }
    }

    private fun openHelpUrl() {
        // The support URL comes from a string resource, so it can differ by build resources.
        IntentUtils.openUrl(requireContext(), getString(R.string.url_support_favorrunner))
    }

    private fun showTripOrdinal(favor: Favor) {
        val tripOrdinal = binding.customerTripOrdinal
        
        // A cell appears only for multi-trip favors. tripOrdinal is zero-based and shown plus one,
        // so tripOrdinal 1 displays as trip 2.
        if (viewModel.hasMultipleTrips(favor)) {
            val tripOrdinalCell = FavorCell2(
                title = getString(R.string.trip_ordinal, favor.tripOrdinal + 1),
                titleStyle = R.style.CustomerInfoTitleText
            )

            tripOrdinal.bind(tripOrdinalCell, this)
            tripOrdinal.visibility = View.VISIBLE
        } else {
            tripOrdinal.visibility = View.GONE
        }
    }

    private fun setupSwipeRefresh() {
        binding.favorSwipeContainer.setColorSchemeResources(R.color.holo_green_light)
        // A pull only posts PullToRefreshRequested; the spinner keeps turning until a
        // RefreshFinishedEvent reaches onPullToRefreshFinished.
        binding.favorSwipeContainer.setOnRefreshListener {
            mEventBus.post(PullToRefreshRequested())
        }
    }

    private fun showErrorDialog() {
        // One cancelable error dialog covers every contact and navigation failure on this screen.
        SimpleFavorDialog.Builder(requireContext(), getString(R.string.dialog_title_error), getString(R.string.error_contacting_customer_support))
            .addAction(SimpleFavorDialog.Action(getString(R.string.ok), {}, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun sendContactAnalytics(contactType: CustomerContactPreference.ContactType, contactMethod: ContactMethod) {
        // Reads the stage id of the cached favor; callers reach this only after inspectionEnabled
        // is true, which implies `favor` is set.
        sendAnalyticsEvent { runnerID, runnerContextID, runnerIP, sessionID ->
            runnerAnalyticsManager.trackContactPreference(
                dranoTroITrackable,
                runnerID,
                runnerContextID,
                runnerIP!!,
                sessionID!!,
                favor!!.stageId,
                contactMethod,
                contactType
            )
        }
    }

    private fun handleOptionAction(optionAction: OptionAction?) {
        val activeFavor = favor
        // Falls back to RUNNER_JUDGMENT when there is no favor or it has no contact preference.
        val contactType = activeFavor?.customerContactPreference?.contactType
            ?: CustomerContactPreference.ContactType.RUNNER_JUDGMENT
        
        // Before the favor is past the ordered stage, no contact action runs; the click posts
        // FavorsPlaceholder instead.
        if (!inspectionEnabled) {
            mEventBus.post(FavorsPlaceholder())
            return
        }
        
        // Phone logs a CALL and shows the favor prompt, SMS logs a TEXT and dismisses the prompt,
        // and in-app chat opens chat without analytics; other action types do nothing.
        when (optionAction!!.actionType) {
            "contact_phone" -> {
                sendContactAnalytics(contactType, ContactMethod.CALL)
                contactListener.showFavorPrompt(activeFavor!!, true)
            }
            "contact_sms" -> {
                sendContactAnalytics(contactType, ContactMethod.TEXT)
                contactListener.onPromptDismissed()
            }
            "contact_in_app_chat" -> openChat(viewModel.contactResponse?.contact)
        }
    }

    private fun openChat(contact: Contact?) {
        // The chat intent carries the contact (possibly null), the favor id and fromOrderDetails =
        // true; it is started only while an activity is attached.
        val chatIntent = ChatChannelActivity.createChatIntent(
            requireContext(), contact, getEventName(), fromOrderDetails = true
        )
        activity?.startActivity(chatIntent)
    }

    private fun showContact(contactResponse: ContactResponse) {
        // The chat URL is updated even when the response has no contact; in that case the cell's
        // visibility is left unchanged.
        viewModel.updateContactChatUrl(contactResponse)
        contactResponse.contact?.let { contact ->
            val contactCell = viewModel.buildContactModel(favor, contact)
            binding.contactCustomerCellView.visibility = View.VISIBLE
            binding.contactCustomerCellView.bind(contactCell, this@DranoTroFragment)
        }
    }

    private fun showCustomerContact() {
        // Falls back to an empty image path when there is no favor or no customer, so the message
        // card is still built.
        val imagePath = favor?.customer?.let { customer ->
            customer.getCustomerPictureUrl(preferencesManager.apiEnvPreference.get())
        } ?: ""
        
        val message = getString(R.string.message_btn_label)
        val messageCard = viewModel.buildMessageDialog(favor, imagePath, message)
        
        binding.contactCustomerCellView.visibility = View.VISIBLE
        binding.contactCustomerCellView.bind(messageCard, this@DranoTroFragment)
    }

    private fun configureMenu(favor: Favor, menu: Menu, inflater: MenuInflater) {
        // Only favors that meet the requirements and are returnable change item visibility;
        // otherwise items keep their declared state. At-door and have-items stages show the return
        // item, returning stages hide both items, and any other stage shows only the completion
        // item.
        if (FavorUtils.hasRequirements(favor) && favor.returnable.isReturnable) {
            val mapNav = menu.findItem(R.id.return_item)
            val statusTrack = menu.findItem(R.id.return_complete_item)
            
            val favorStage = FavorFileUtils.stageOf(favor, requireContext())
            
            if (favorStage is ConsumerHaveItemsStage || favorStage is ConsumerAtDoorStage || 
                favorStage is FleetHaveItemsStage || favorStage is FleetAtDoorStage) {
                mapNav.setVisible(true)
                statusTrack.setVisible(false)
            } else if (favorStage is ConsumerReturnStage || favorStage is FleetReturningStage) {
                mapNav.setVisible(false)
                statusTrack.setVisible(false)
            } else {
                mapNav.setVisible(false)
                statusTrack.setVisible(true)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun logMenuError(throwable: Throwable, menu: Menu, inflater: MenuInflater) {
        // After an error the menu keeps its declared items, but creation still completes through
        // super.
        LogHelper.logThrowable("DranoTroActivity", throwable)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun handleErrorState(state: DranoTroError) {
        // A general error is logged and falls back to the message card; the contact-support error
        // shows the error dialog.
        when (val errorType = state.dranoTroErrorType) {
            is UiError.GeneralError -> {
                LogHelper.logThrowable(TAG, errorType.throwable)
                showCustomerContact()
            }
            UiError.GenericContactSupportError -> showErrorDialog()
        }
    }

    private fun handleSuccess(state: DranoTroSuccess) {
        // If the view model has no current favor, the state is ignored and cached values stay as
        // they were.
        val currentFavor = viewModel.currentFavor ?: return
        favor = currentFavor
        // Derived on every success, so a favor that moves past the ordered stage enables option
        // clicks at the next render.
        inspectionEnabled = mFavorStageResolver.stageForFavor(currentFavor).after(OrderedStage::class.java)
        binding.favorView.presentFavor(FavorViewContext.with(currentFavor),
            mFavorStageResolver, null, state.isChecklistEnabled, viewModel)
        showTripOrdinal(currentFavor)
        // The contact cell is shown only when the state carries a contact response.
        state.contactResponse?.let { contactResponse ->
            showContact(contactResponse)
        }
    }

    private fun handleState(state: FavorListMarker) {
        // Only success and error states are rendered; any other marker is ignored.
        when (state) {
            is DranoTroSuccess -> handleSuccess(state)
            is DranoTroError -> handleErrorState(state)
        }
    }

    private fun initObservers() {
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launchCoroutine {
                // State is collected only while the view is at least STARTED and restarts on each
                // start, so the latest state is rendered again after returning.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.viewState.collect { state ->
                        handleState(state)
                    }
                }
            }
        }
        // Events are collected for the whole view lifecycle, including while stopped, and
        // collection is cancelled when the view is destroyed.
        viewModel.events.onEach { event ->
            handleDetailsEvent(event)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Matched exactly in onClick to open customer chat.
         */
        const val ACTION_CUSTOMER_CONTACT: String = "action-customer-contact"
        private const val TAG = "DranoTroFragment"
    }

    /**
     * Analytics identity for this screen; requireActivity is resolved per call, so tracking works
     * only while the fragment is attached.
     */
    private val dranoTroITrackable = object : Trackable {
        override fun getScreenId2(): String = "favor_details"
        override fun getContext2(): Activity = requireActivity()
    }

}
