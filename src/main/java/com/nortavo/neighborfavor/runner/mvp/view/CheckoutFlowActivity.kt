/*
 * Shows the checkout receipt screen for a single favor and lets the runner review receipts and
 * confirm the total. A load-state flow keyed by the "favor_id" extra feeds handleFavor, which
 * attaches CheckoutPresenter and asks it to refresh. bindFavor then builds the receipt list,
 * titles, confirm button and snackbar. The presenter answers through the CheckoutView callbacks
 * (dialogs, COGS cell, FTUE banner, loader, receipt refresh), while EventBus-annotated handlers
 * and LiveData observers trigger further refreshes or finish the screen. The addon flag changes
 * where back and finish lead. Receipt data lives in a companion-level list shared by
 * setupRecyclerView and refreshReceipts.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CheckoutReceiptBinding
import app.idcapture.CheckoutView
import app.assignment.AssignedResourceId
import app.notifications.model.AlertNotification
import app.sync.FavorRefreshEvent
import app.sync.SyncFacade
import com.google.android.material.snackbar.Snackbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.showDialog
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.VerifyOrderDetailsActivity
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.NotificationData
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.presenter.CheckoutPresenter
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter
import com.nortavo.neighborfavor.runner.model.FtueResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.nortavo.neighborfavor.runner.views.adapters.ReceiptAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import favor.mapping.FavorMapper
import pelterel.AdvancePelteRelUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.onStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.itempicker.ItemPickerSheet
import models.json.AnnouncementState

/**
 * Implements CheckoutView so the presenter can drive the UI, ReceiptAdapterCallbacks for taps on
 * receipt rows, and ItemSelectedListener for choices made in the contact-option picker sheet.
 */
@AndroidEntryPoint
class CheckoutFlowActivity : Hilt_CheckoutFlowActivity(), CheckoutView, ReceiptAdapter.ReceiptAdapterCallbacks,
        ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {
    /**
     * Inflated in onCreate; as a lateinit property, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckoutReceiptBinding

    /**
     * Supplies the contactOptions and shiftUpdates LiveData observed in bindFavor, and the
     * currentContactOptions snapshot read by the help menu item and the picker sheet.
     */
    private val viewModel by viewModels<CheckoutFlowViewModel>()

    @Inject
    lateinit var checkoutPresenter: CheckoutPresenter

    /**
     * Stays null until setupRecyclerView finds non-null receipt data, and refreshReceipts treats
     * null as a reason to skip.
     */
    private var receiptAdapter: ReceiptAdapter? = null
    /**
     * Set in bindFavor and passed to the receipt adapter. It also decides whether the COGS
     * validation cell can be clicked in refreshReceipts.
     */
    private var allowEdits = false
    /**
     * Created in onCreate and used only by openReceiptDetails to serialize the mapped favor into
     * the "favor" extra.
     */
    private var favorAdapter: JsonAdapter<FavorDto>? = null
    /**
     * Set by onCogsLoaded and cleared by hideCogsValidation. While it is null the FTUE banner and
     * the COGS cell caret stay hidden.
     */
    private var validationResult: CogsResponse.ValidationResult? = null
    /**
     * True only when the launch intent carries CHECKOUT_ADDON_FLAG. It turns on edits and the
     * confirm button, sends back presses toward AddonActivity, makes finishCheckout open
     * NavigationActivity, and tags receipt details with the addon flow.
     */
    private var showAddonFlow = false
    /**
     * Built in bindFavor, shown when back is pressed while the loader is up, and dismissed in
     * onPause; null until bindFavor has run.
     */
    private var internetSnackBar: Snackbar? = null

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var runnerRepository: RunnerRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var syncCoordinator: SyncFacade

    @Inject
    lateinit var invoiceManager: InvoiceManager

    @Inject
    lateinit var advancePelteRelUseCase: AdvancePelteRelUseCase

    @Inject
    lateinit var checkoutFtueRepository: CheckoutFtueRepository

    @Inject
    lateinit var favorMapper: FavorMapper

    override fun getLayoutResId(): Int {
        return R.layout.checkout_receipt
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CheckoutReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Reset before the extras are read, so only the presence of the addon key can turn the
        // flow on.
        showAddonFlow = false

        favorAdapter = moshi.adapter(FavorDto::class.java)
        // With no extras at all, loadFavor never runs, so the presenter is never attached and the
        // list stays empty.
        if (intent.extras != null) {
            val extras = intent.extras
            // Bundle.getInt returns 0 for a missing or non-int value, so receipt details open
            // straight away only when DEBUG holds exactly the int 1, before any favor has loaded.
            if (extras!!.containsKey(DEBUG_FLAG)) {
                if (extras.getInt(DEBUG_FLAG) == 1) {
                    openReceiptDetails()
                }
            }
            // Only the key's presence is checked; its Boolean value, which launch sets to true, is
            // never read.
            if (extras.containsKey(CHECKOUT_ADDON_FLAG)) {
                showAddonFlow = true
            }
            loadFavor()
        }
    }

    override fun onStart() {
        super.onStart()
        configureSystemBars()
    }

    private fun setupToolbar() {
        val toolbar = setupToolbar(R.id.toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.checkout_title)
    }

    private fun loadFavor() {
        // requireNotNull throws IllegalArgumentException when the extra is missing; launch always
        // sets it.
        val favorId = requireNotNull(intent.getStringExtra("favor_id"))
        // Collect the favor's load state while the activity is at least started.
        with(CoroutineLauncher) {
            lifecycleScope.launchCoroutine {
                // repeatOnLifecycle cancels this block when the activity drops below STARTED and
                // relaunches it on each return, which calls getFavor again and resubscribes.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    favorRepository.getFavor(favorId)
                            .asFlow()
                            .onStart { setProgressVisible(true) }
                            .collect { resourceState ->
                                when (resourceState) {
                                    is LoadState.SuccessState -> {
                                        setProgressVisible(false)
                                        // handleFavor must run first, because it attaches the
                                        // favor that bindFavor reads from the presenter. In the
                                        // other order, bindFavor would log a null favor and
                                        // return.
                                        handleFavor(resourceState.data)
                                        bindFavor()
                                    }
                                    is LoadState.ErrorState -> {
                                        // Both error shapes end in showFavorError, which finishes
                                        // the screen.
                                        showFavorError(resourceState.error)
                                    }
                                    LoadState.LoadingState -> {
                                        setProgressVisible(true)
                                    }
                                    is LoadState.VndErrorState -> {
                                        showFavorError(resourceState.cause)
                                    }
                                }
                            }
                }
            }
        }
    }

    /**
     * Logs the failure, shows a network-error toast and finishes; the logged cause may be null.
     */
    private fun showFavorError(error: Throwable?) {
        LogHelper.logError(TAG, error, "favor was invalid")
        ToastUtils.makeIconToast(this, R.string.network_error, true).show()
        finish()
    }

    private fun handleFavor(favor: Favor) {
        // Each success state re-attaches the presenter with the newly loaded favor and its
        // collaborators. Then the view is attached and a refresh is requested, so the presenter
        // can call back into this activity.
        checkoutPresenter.attach(
                applicationContext, favor, accountManager,
                syncCoordinator, invoiceManager, locationRepository, showAddonFlow,
                mFavorPushManager, favorRepository, checkoutFtueRepository,
                advancePelteRelUseCase
        )
        checkoutPresenter.attachView(this)
        checkoutPresenter.onRefreshRequested()
    }

    /**
     * Finishes checkout when the running interactor reports inactive, skipping the call if the
     * activity is already finishing so it cannot finish twice. The shown callers ignore the
     * Boolean result.
     */
    private fun checkRunning(): Boolean {
        if (!isRunningInteractor.isActive()) {
            if (!isFinishing) {
                finishCheckout()
            }
            return false
        }
        return true
    }

    override fun openVerifyOrderDetails() {
        val intent = VerifyOrderDetailsActivity.createIntent(this).putExtra(
                "favor_id", eventName
        )
        startActivity(intent)
    }

    fun onReloadRequested() {
        checkoutPresenter.onRefreshRequested()
    }

    override fun getAnalyticsScreenId(): AnalyticsScreenId = AnalyticsScreenId.ORDER_CHECKOUT

    private fun bindFavor() {
        val favor = checkoutPresenter.favor
        if (favor == null) {
            LogHelper.logMessage("Null reading favor!")
            return
        }

        setupRecyclerView()

        // The header names the customer by short name, while the location line below shows the
        // favor or merchant title.
        binding.orderTitleTv.text = resources
                .getString(R.string.title_checkout_order_by, favor.customer.shortName)

        // Handle the case where the customer did not provide a title.
        var favorTitle: String? = ""
        // Picks the favor title first, then the merchant name, else an empty string. For example,
        // an empty title with merchant name "Bakery" shows "Bakery", and an empty title with no
        // merchant shows nothing.
        if (favor.title.isNotEmpty()) {
            favorTitle = favor.title
        } else if (!favor.merchant?.name.isNullOrEmpty()) {
            favorTitle = favor.merchant?.name
        }
        favor.merchant?.let {
            // The merchant icon loads only for a non-empty URL; the placeholder and error
            // drawables cover loading and failure.
            if (it.displayIconUrl != null && it.displayIconUrl!!.isNotEmpty()) {
                Picasso.get().load(it.displayIconUrl).placeholder(R.drawable.empty_icon)
                        .error(R.drawable.empty_icon).fit().centerCrop()
                        .into(binding.locationImageview)
            }
        }

        binding.orderLocationTv.text = favorTitle

        binding.confirmTotalReceiptButton.setOnClickListener {
            confirmTotal()
        }
        // Edits are allowed in the addon flow or when the invoice manager reports the favor as
        // locked. INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
        if (showAddonFlow || invoiceManager.isFavorLocked(this, checkoutPresenter.favor)) {
            allowEdits = true
            binding.confirmTotalReceiptButton.visibility = View.VISIBLE
        } else {
            allowEdits = false
            binding.confirmTotalReceiptButton.visibility = View.INVISIBLE
        }
        val view = findViewById<View>(R.id.container)
        // SNACK_BAR_DURATION replaces LENGTH_INDEFINITE, so the message shows for 2000 ms.
        internetSnackBar = Snackbar.make(view, R.string.internet_error, Snackbar.LENGTH_INDEFINITE)
                .setDuration(SNACK_BAR_DURATION)
        // A change in contact options invalidates the menu, so onPrepareOptionsMenu re-checks
        // whether the help item should show.
        viewModel.contactOptions.observe(this) {
            if (!isFinishing) {
                invalidateOptionsMenu()
            }
        }
        // Any shift update re-checks whether the runner is still active and may end checkout.
        viewModel.shiftUpdates.observe(this) {
            checkRunning()
        }
        // setupRecyclerView above must have created receiptAdapter; otherwise refreshReceipts
        // returns early.
        refreshReceipts()
    }

    override fun onBackPressed() {
        // A visible overlay loader blocks back navigation, and the internet snackbar is shown
        // instead.
        if (binding.overlayLoader.visibility == View.VISIBLE) {
            LogHelper.logMessage("Cannot go back while loading.")
            runOnUiThread { internetSnackBar?.show() }
        } else if (showAddonFlow) {
            // In the addon flow, AddonActivity starts on top when the pending push allows it; this
            // activity is not finished. Otherwise checkout finishes through finishCheckout.
            if (AddonActivity.canStart(mFavorPushManager.peekPendingPush())) {
                LogHelper.logMessage("Starting Addon Activity")
                val intent = Intent(this, AddonActivity::class.java)
                startActivity(intent)
            } else {
                LogHelper.logMessage(
                        "We did not meet requirements. "
                                + "Not starting addonActivity."
                )
                finishCheckout()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is detached on every stop and re-attached by the refetch on restart.
        checkoutPresenter.detach()
    }

    override fun onPause() {
        super.onPause()
        // The loader and snackbar are cleared so they are not still up when the screen returns.
        setProgressVisible(false)
        val snackBar = internetSnackBar
        if (snackBar != null && snackBar.isShown) {
            snackBar.dismiss()
        }
    }

    /**
     * In the addon flow, this opens NavigationActivity with CLEAR_TOP and does not call finish
     * itself. Otherwise it returns SUCCESS_RESULT (14) only when the presenter reports success,
     * then finishes.
     */
    override fun finishCheckout() {
        if (showAddonFlow) {
            val intent = NavigationActivity.createIntent(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            if (checkoutPresenter.isSuccessResult) {
                setResult(SUCCESS_RESULT)
            }
            finish()
        }
    }

    /**
     * The OK action re-enables the confirm button that confirmTotal disabled.
     */
    // The presenter reports a total below one cent with no receipts through showZeroBalanceDialog.
    override fun showZeroBalanceDialog() {
        val cancelAction = SimpleFavorDialog.Action(
                getString(R.string.ok),
                { binding.confirmTotalReceiptButton.isEnabled = true },
                true
        )
        SimpleFavorDialog.Builder(
                this,
                R.string.are_you_sure_dialog_title,
                R.string.are_you_sure
        )
                .addAction(cancelAction)
                .build().show()
    }

    /**
     * This dialog cannot be dismissed, so the runner must pick one action. Cancel re-enables the
     * confirm button; Confirm leaves it disabled until refreshReceipts or showWarningDialog.
     */
    override fun showConfirmTotalDialog() {
        val confirmAction = SimpleFavorDialog.Action(
                getString(R.string.confirm),
                { checkoutPresenter.submitReceipt() },
                true
        )
        val cancelAction = SimpleFavorDialog.Action(
                getString(R.string.cancel),
                { binding.confirmTotalReceiptButton.isEnabled = true },
                false
        )
        val dialog = SimpleFavorDialog.Builder(
                this,
                R.string.confirm_total_dialog_title,
                R.string.confirm_total_dialog_description
        ).addAction(confirmAction).addAction(cancelAction)
                .setCancelable2(false).build()
        dialog.show()
    }

    override fun showFtueBanner(ftueResponse: FtueResponse) {
        // The banner appears only when the stored COGS result is OUT, so onCogsLoaded must have
        // run first. It reads the first warning, so warnings must hold at least one entry.
        if (validationResult != null &&
                validationResult == CogsResponse.ValidationResult.OUT
        ) {
            binding.runnerReceiptBanner.setBanner(ftueResponse.warnings[0].banner)
            binding.runnerReceiptBanner.visibility = View.VISIBLE
            binding.runnerReceiptBanner.setOnClickListener {
                // A banner tap logs the FTUE press, then opens the FTUE screen.
                firebaseAnalyticsPlatform.logEvent2(
                        analyticsScreenId = analyticsScreenId,
                        analyticsElement = AnalyticsElement(
                                AnalyticsElementId.FTUE_BANNER,
                                AnalyticsEventId.FTUE_BANNER_PRESS
                        ),
                        extraParameters = null
                )
                startActivity(ReceiptFTUEActivity.createIntent(this))
            }
        }
    }

    private fun confirmTotal() {
        // Disabled to stop double submission. showZeroBalanceDialog, showConfirmTotalDialog's
        // cancel, showWarningDialog and refreshReceipts turn it back on.
        binding.confirmTotalReceiptButton.isEnabled = false
        // The presenter decides what follows: the zero-balance dialog, the confirm dialog or a
        // warning. The press is then logged with the current favor id.
        checkoutPresenter.onSubmitClicked()
        val examelExtras = Bundle()
        examelExtras.putString("favor_id", favorRepository.currentFavorId)
        firebaseAnalyticsPlatform.logEvent2(
                analyticsScreenId = analyticsScreenId,
                analyticsElement = AnalyticsElement(
                        AnalyticsElementId.CONFIRM_PRICE_CTA,
                        AnalyticsEventId.CONFIRM_PRICE
                ),
                extraParameters = examelExtras
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val optionsItem = menu.findItem(R.id.menu_item_help)
        // The help item shows only when the view model holds at least one contact option, null or
        // empty meaning hidden.
        optionsItem.isVisible = !viewModel.currentContactOptions.isNullOrEmpty()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow goes through onBackPressed, so it gets the same loader block and
            // addon routing as the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_item_help -> {
                showOverflowMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showOverflowMenu() {
        sendAnalyticsEvent { screenId, elementId, event, bundle ->
            mRunnerAnalyticsManager.trackElementAction(this, screenId, elementId, event!!, bundle!!, "overflow_menu_item")
        }

        // Null options are dropped; if none remain, no sheet is shown.
        val options = viewModel.currentContactOptions?.filterNotNull()?.map {
            ContactOptionBottomSheetListItem(it)
        }
        if (!options.isNullOrEmpty()) {
            val itemPickerSheet = ItemPickerSheet(this, options, this)
            itemPickerSheet.show()
        }
    }

    /**
     * bindFavor calls this before it computes allowEdits, so the adapter starts with the previous
     * allowEdits value. The refreshReceipts call at the end of bindFavor then passes the current
     * value through updateData.
     */
    private fun setupRecyclerView() {
        val favor = checkoutPresenter.favor
        binding.receiptRecyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.receiptRecyclerView.layoutManager = mLayoutManager
        // Writes the shared companion list; when loadReceipts returns null, no adapter is created
        // and receiptAdapter keeps its earlier value.
        mData = invoiceManager.loadReceipts(checkoutPresenter.favor, false)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.divider)!!
        )
        mData?.let { data ->
            receiptAdapter = ReceiptAdapter(
                    data,
                    this,
                    invoiceManager,
                    this,
                    favor,
                    allowEdits
            )
            binding.receiptRecyclerView.adapter = receiptAdapter
            binding.receiptRecyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Adding a receipt is handled by the presenter clearing the current invoice.
     */
    override fun onAddReceiptClicked() {
        checkoutPresenter.clearInvoice()
    }

    // A long press on a receipt offers its deletion.
    override fun onReceiptLongClicked(receiptWrapper: FavorPayment) {
        // The deletion dialog appears only for receipts the invoice manager reports as editable
        // for this favor and flow. Confirm hands the receipt to onInvoiceUpdated, and Cancel does
        // nothing.
        if (invoiceManager.isReceiptEditable(
                        receiptWrapper,
                        this,
                        checkoutPresenter.favor, showAddonFlow
                )
        ) {
            val cancelAction = SimpleFavorDialog.Action(getString(R.string.cancel), {}, true)
            val deleteAction =
                    SimpleFavorDialog.Action(getString(R.string.confirm), {
                        checkoutPresenter.onInvoiceUpdated(receiptWrapper)
                    }, false)
            SimpleFavorDialog.Builder(
                    this,
                    resources.getString(R.string.expense_dialog_title),
                    ""
            )
                    .addAction(cancelAction)
                    .addAction(deleteAction)
                    .setCancelable2(true)
                    .build().show()
        }
    }

    /**
     * A tap on a receipt is forwarded unchanged to the presenter.
     */
    override fun onReceiptClicked(receiptWrapper: FavorPayment) {
        checkoutPresenter.onReceiptItemChanged(receiptWrapper)
    }

    override fun openReceiptDetails() {
        val intent = Intent(this, ReceiptDetailsActivity::class.java)
        val bundle = Bundle()
        val favor = checkoutPresenter.favor
        // The favor is mapped to FavorDto and sent as JSON, so the receiving screen parses it back
        // with a matching adapter.
        val dto = favorMapper.toDtoOrNull(favor)
        bundle.putString("favor", favorAdapter!!.toJson(dto))
        // The flow tag is added only in the addon flow; otherwise the extra is absent.
        if (showAddonFlow) {
            bundle.putSerializable(
                    "RECEIPT_DETAILS_FLOW_TAG",
                    ReceiptDetailsPresenter.Flow.addon
            )
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Clearing the result also stops later refreshReceipts calls from enabling the COGS cell and
     * stops showFtueBanner from showing.
     */
    override fun hideCogsValidation() {
        validationResult = null
        binding.cogsValidationCellGroup.visibility = View.GONE
        binding.runnerReceiptBanner.visibility = View.GONE
    }

    override fun onCogsLoaded(
        cogsResponse: CogsResponse,
        numberOfItems: Int
    ) {
        // Storing the result is what lets showFtueBanner and refreshReceipts later gate on it, so
        // this call must come before them for the banner or caret to appear.
        validationResult = cogsResponse.validationResult
        binding.cogsValidationCellGroup.visibility = View.VISIBLE
        val cellIconSizePx = resources
                .getDimensionPixelSize(R.dimen.sync_icon_height)
        // The icon URL is resized to a square of sync_icon_height pixels on both sides.
        val url = ImageUrlResizer.resizeUrl(
                cogsResponse.orderItemCellIconUrl, cellIconSizePx, cellIconSizePx
        )
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.trident)
                .into(binding.cogsValidationCellIcon)
        binding.cogsValidationCellLabel.text = cogsResponse.orderItemCellLabel
        // numberOfItems both selects the plural form and fills the placeholder, so 1 gives the
        // singular string and 3 the plural.
        binding.cogsValidationItemCount.text = resources.getQuantityString(
                R.plurals.n_items_cogs, numberOfItems, numberOfItems
        )
    }

    /**
     * The overlay's visibility is what onBackPressed checks, so showing it blocks back navigation
     * until it is hidden again.
     */
    override fun setProgressVisible(
        show: Boolean
    ) {
        if (show) {
            // Show blocking loader.
            binding.overlayLoader.visibility = View.VISIBLE
            binding.overlayLoader.showLoadingResId(R.string.updating)
        } else {
            // Hide blocking loader.
            binding.overlayLoader.visibility = View.GONE
            binding.overlayLoader.hide()
        }
    }

    /**
     * An announcement shows its own dialog; otherwise a generic live-health warning appears. The
     * confirm button is re-enabled in both cases.
     */
    override fun showWarningDialog(announcementState: AnnouncementState?) {
        if (announcementState != null) {
            announcementState.announcement.showDialog(this)
        } else {
            SimpleFavorDialog.Builder(
                    this,
                    getString(R.string.live_health_warning_title),
                    getString(R.string.live_health_warning_message)
            )
                    .build()
                    .show()
        }
        binding.confirmTotalReceiptButton.isEnabled = true
    }

    /**
     * The caret is hidden first, so an early return leaves it hidden. On that early path the
     * confirm button is not re-enabled either.
     */
    override fun refreshReceipts() {
        binding.cogsValidationCellCaret.visibility = View.GONE
        if (receiptAdapter == null) {
            LogHelper.logMessage("Cannot refresh on null view")
            return
        }
        // Reloads receipts into the shared list on every refresh, so the adapter shows the invoice
        // manager's latest state.
        mData = invoiceManager.loadReceipts(checkoutPresenter.favor, false)
        mData?.let { data ->
            runOnUiThread { receiptAdapter!!.updateData(data, allowEdits) }
        }
        // The COGS cell is clickable only when edits are allowed and a validation result exists;
        // otherwise its listener is removed and it is disabled.
        if (allowEdits && validationResult != null) {
            binding.cogsValidationCellCaret.visibility = View.VISIBLE
            binding.cogsValidationCell.isEnabled = true
            binding.cogsValidationCell.setOnClickListener {
                val extras = Bundle()
                extras.putString(
                        "favor_id",
                        favorRepository.currentFavorId
                )
                extras.putString(
                        "cogs_validation_result",
                        validationResult!!.name
                )
                firebaseAnalyticsPlatform.logEvent2(
                        analyticsScreenId = analyticsScreenId,
                        analyticsElement = AnalyticsElement(
                                AnalyticsElementId.ORDER_DETAILS_CELL,
                                AnalyticsEventId.ORDER_DETAILS_CELL_PRESS
                        ),
                        extraParameters = extras
                )
                openVerifyOrderDetails()
            }
        } else {
            binding.cogsValidationCellCaret.visibility = View.GONE
            binding.cogsValidationCell.isEnabled = false
            binding.cogsValidationCell.setOnClickListener(null)
        }
        // Re-enables the button that confirmTotal disabled, once the list has been refreshed.
        binding.confirmTotalReceiptButton.isEnabled = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPushNotificationEvent(event: NotificationData) {
        // Notifications without a payload are ignored.
        val alertNotification: AlertNotification = event.payload ?: return
        val type = alertNotification.type
        when (type) {
            NotificationType.NOTIFICATION_TYPE_CLOCK_OUT -> {
                ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()
                checkRunning()
            }
            // Cancellation and reassignment always trigger a refresh. The toast appears only when
            // the payload has no warning and no resource id matching the current assignment; a
            // null resource id with a null warning shows it, while a matching id suppresses it.
            NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED, NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED -> {
                checkoutPresenter.onRefreshRequested()
                if (
                    !(
                        (
                            alertNotification.resourceId != null &&
                                isCurrentAssignment(AssignedResourceId(alertNotification.resourceId))
                            ) ||
                            alertNotification.warning != null
                        )
                ) {
                    ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()
                }
            }
            // A tip only produces a toast, with no refresh.
            NotificationType.NOTIFICATION_TYPE_TIPPED -> {
                ToastUtils.makeNotificationToast(this, type, event.notificationBody, true).show()
            }
            else -> {}
        }
    }

    /**
     * Any refresh event, including a null one, asks the presenter to refresh; the event's contents
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FavorRefreshEvent?) {
        checkoutPresenter.onRefreshRequested()
    }

    /**
     * The selection is logged first. HELP options then open their web URL in HelpWebActivity, and
     * every other type goes to ContactOptionActions.
     */
    override fun onItemSelected(listItem: ContactOptionBottomSheetListItem) {
        val contactOption = listItem.contactOption
        sendAnalyticsEvent(
                with(ContactOptionActions) { contactOption.getAnalyticsEventHandler(
                        this@CheckoutFlowActivity,
                        "bottom_sheet_item",
                        mRunnerAnalyticsManager
                ) }
        )
        if (contactOption.contactType == ContactOption.Type.HELP) {
            startActivity(HelpWebActivity.createIntent(this, contactOption.webUrl))
        } else {
            ContactOptionActions.dispatchContactOption(this, contactOption)
        }
    }

    companion object {
        const val TAG = "CheckoutFlowActivity"
        const val DEBUG_FLAG = "DEBUG"
        /**
         * Lives in the companion, so every instance of this activity and every refresh reads and
         * writes the same list. It starts empty and is replaced by each loadReceipts result.
         */
        private var mData: ArrayList<FavorPayment>? = ArrayList()
        const val SNACK_BAR_DURATION = 2000
        const val SUCCESS_RESULT = 14
        const val CHECKOUT_ADDON_FLAG = "CHECKOUT_ADDON_FLAG"

        /**
         * The favor id is always set, but the addon extras are added only when showAddonFlow is
         * true. The activity starts with request code 5, and checkout returns SUCCESS_RESULT on a
         * non-addon success.
         */
        fun launch(
            activity: Activity,
            favorId: String,
            showAddonFlow: Boolean = false
        ) {
            Intent(activity, CheckoutFlowActivity::class.java)
                    .putExtra("favor_id", favorId)
                    .also { intent ->
                        val bundle = Bundle()
                        if (showAddonFlow) {
                            bundle.putBoolean(CHECKOUT_ADDON_FLAG, true)
                            intent.putExtras(bundle)
                        }
                    }.also {
                        activity.startActivityForResult(it, 5)
                    }
        }
    }
}
