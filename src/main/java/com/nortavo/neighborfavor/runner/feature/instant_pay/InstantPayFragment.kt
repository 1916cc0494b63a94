/*
 * Shows the instant pay payout for the current user and lets them either add something or deposit
 * their earnings. The view model loads the payout on resume, EmbeddedResponseObserver renders it
 * into the bound views and adapter, and the action button either calls back to the host or posts a
 * bank transfer whose outcome OverlayResponseObserver shows on the overlay loader. The host
 * context must implement InstantPayListener, which receives the add action and deposit completion.
 * A completed deposit sets didDeposit, after which resumes report completion to the host instead
 * of reloading.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.feature.EarningsViewModel
import com.nortavo.neighborfavor.runner.feature.EarningsViewModelFactory
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayBankTransfer
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.EarningsAction
import com.nortavo.neighborfavor.runner.network.gsonModel.response.EarningsType
import com.nortavo.neighborfavor.runner.network.service.FinancialService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader
import com.nortavo.neighborfavor.runner.views.MarginOffsetDecoration
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.squareup.picasso.Picasso
import javax.inject.Inject
import app.review.InAppReviewPrompter
import app.ui.state.MarginDecoration

class InstantPayFragment : Hilt_InstantPayFragment() {
    /**
     * Views are bound by ButterKnife in onCreateView, so these lateinit fields must not be read
     * before that.
     */
    @BindView(R.id.instant_pay_action)
    lateinit var actionButton: Button

    @BindView(R.id.instant_pay_disclaimer)
    lateinit var instantPayDisclaimer: TextView

    @BindView(R.id.instant_pay_speed)
    lateinit var depositSpeedTooltip: TextView

    @BindView(R.id.instant_pay_info_list)
    lateinit var payoutInfoList: RecyclerView

    @BindView(R.id.instant_pay_image)
    lateinit var boltImage: ImageView

    @BindView(R.id.instant_pay_paid_title)
    lateinit var paidTitle: TextView

    @BindView(R.id.instant_pay_stateful_loader)
    lateinit var embeddedStatefulLoader: EmbeddedStatefulLoader

    @BindView(R.id.instant_pay_overlay_loader)
    lateinit var overlayStatefulLoader: OverlayStatefulLoader

    @Inject
    lateinit var runnerService: RunnerService

    @Inject
    lateinit var financialService: FinancialService

    @Inject
    lateinit var inAppReviewUseCase: InAppReviewPrompter

    @Inject
    lateinit var gson: Gson

    /**
     * Created in onViewCreated; EmbeddedResponseObserver fills it with the line items, total and
     * deposit account.
     */
    internal lateinit var instantPayAdapter: InstantPayEarningsAdapter

    /**
     * Set from the host context in onAttach and cleared in onDetach, so calls through it are
     * null-safe.
     */
    internal var fragmentListener: InstantPayListener? = null

    // Track if we queued up a deposit and are waiting for the onResume to come back.
    internal var didDeposit: Boolean? = null

    private lateinit var instantPayViewModel: EarningsViewModel

    private val screenId = "instant_pay"

    override fun getScreenId() = screenId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a ClassCastException when the host does not implement
        // InstantPayListener, since the add action and deposit completion depend on it.
        val listener = context as? InstantPayListener
        if (listener == null) {
            throw ClassCastException(
                "Must implement $LISTENER_CLASS_NAME in $CLASS_NAME",
            )
        }
        fragmentListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = EarningsViewModelFactory(runnerService, financialService, inAppReviewUseCase, gson)
        val viewModelProvider = ViewModelProvider(this, factory)
        instantPayViewModel = viewModelProvider[EarningsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null without inflating when there is no container, so the ButterKnife binding
        // and the lateinit views depend on a container being supplied.
        return container
            ?.let { it.inflateLayout(R.layout.fragment_instant_pay) }
            ?.also {
                ButterKnife.bind(this, it)
            }
    }

    /**
     * Reloads the payout for the current user; attached to the embedded loader only while it shows
     * an error.
     */
    internal val reloadClickListener = View.OnClickListener {
        instantPayViewModel.loadInstantPay(accountManager.currentUser.id)
    }

    /**
     * Observes with the view lifecycle owner so observation ends with the view, while the observer
     * itself is given the fragment's lifecycle.
     */
    private fun observePayoutState() {
        instantPayViewModel.getInstantPayLiveData().observe(
            viewLifecycleOwner,
            EmbeddedResponseObserver(
                this,
                embeddedStatefulLoader,
                lifecycle,
            ),
        )
    }

    /**
     * The processing string is passed as the overlay loader's loading text.
     */
    private fun observeActionState() {
        instantPayViewModel.getDepositLiveData().observe(
            viewLifecycleOwner,
            OverlayResponseObserver(
                this,
                overlayStatefulLoader,
                lifecycle,
                getString(R.string.on_demand_earnings_processing),
            ),
        )
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    override fun onResume() {
        super.onResume()
        val didDeposit = didDeposit
        val listener = fragmentListener
        // Only null versus non-null matters: after a deposit with a host attached, the host is
        // told the deposit is complete and no reload happens; otherwise the payout is reloaded on
        // every resume.
        if (didDeposit != null && listener != null) {
            listener.onDepositComplete()
        } else {
            instantPayViewModel.loadInstantPay(accountManager.currentUser.id)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData calls observers only once the view lifecycle is at least started, so the
        // adapter created below exists before onContent uses it.
        observePayoutState()
        observeActionState()
        instantPayAdapter = InstantPayEarningsAdapter()
        payoutInfoList.layoutManager = LinearLayoutManager(context)
        payoutInfoList.addItemDecoration(
            MarginOffsetDecoration(
                MarginDecoration(
                    topMargin = resources.getDimensionPixelSize(R.dimen.margin_xl),
                ),
            ),
        )
        payoutInfoList.adapter = instantPayAdapter
    }

    internal fun showWarning(warningId: String) {
        // Reports the warning id as a viewed warning through the screen's analytics.
        sendAnalyticsEvent { screenId, source, contentId, contentPosition ->
            runnerAnalyticsManager.trackWarningView(
                this,
                screenId,
                source,
                contentId,
                contentPosition,
                warningId,
            )
        }
    }

    internal fun loadBoltImage(imageUrl: String) {
        // The same pixel size is passed as width and height, asking ImageUrlResizer for a square
        // image of icon_size_xl.
        val requestedSize = resources.getDimensionPixelSize(R.dimen.icon_size_xl)
        val resizedUrl = ImageUrlResizer.appendSize(imageUrl, requestedSize, requestedSize)
        Picasso.get().load(resizedUrl).into(boltImage)
    }

    /**
     * Each call makes the button visible and replaces its click listener, so a click always acts
     * on the most recently bound DTO.
     */
    internal fun bindActionButton(instantPayDTO: InstantPayDTO) {
        actionButton.visibility = View.VISIBLE
        actionButton.text = instantPayDTO.actionButton.title
        actionButton.isEnabled = instantPayDTO.actionButton.enabled
        val earnings = instantPayDTO.total
        actionButton.setOnClickListener {
            // ADD and DEPOSIT send a CTA analytics event before acting; UNKNOWN only logs.
            when (val action = instantPayDTO.actionButton.toEarningsAction()) {
                is EarningsAction.ADD -> {
                    sendAnalyticsEvent { screenId, source, contentId, contentPosition ->
                        runnerAnalyticsManager.trackCta(
                            this,
                            screenId,
                            source,
                            contentId,
                            contentPosition,
                            instantPayDTO.actionButton.action,
                        )
                    }
                    // The host decides what adding means; nothing happens if it is detached.
                    fragmentListener?.onAddActionSelected()
                }

                is EarningsAction.DEPOSIT -> {
                    sendAnalyticsEvent { screenId, source, contentId, contentPosition ->
                        runnerAnalyticsManager.trackDepositCta(
                            this,
                            screenId,
                            source,
                            contentId,
                            contentPosition,
                            instantPayDTO.actionButton.action,
                            earnings.amount.amount,
                        )
                    }
                    // A deposit needs a FEE line item; without one the click only sends analytics
                    // and no transfer is requested. Example: a total and a fee line item produce a
                    // transfer of the total amount with that fee for the current user.
                    val fee = instantPayDTO.findLineItem(EarningsType.FEE)
                    if (fee != null) {
                        val bankTransfer = InstantPayBankTransfer(
                            customerId = accountManager.currentUser.id,
                            depositAmount = earnings.amount,
                            feeAmount = fee.amount,
                        )
                        instantPayViewModel.depositEarnings(bankTransfer)
                    }
                }

                is EarningsAction.UNKNOWN -> {
                    // Unsupported actions are only logged; the click has no other effect.
                    LogHelper.logThrowable(
                        CLASS_NAME,
                        IllegalArgumentException("Unsupported Action passed to Earnings CTA"),
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "InstantPayFragment"
        /**
         * Used as the log tag and in the attach error message.
         */
        private const val CLASS_NAME = "InstantPayFragment"
        private const val LISTENER_CLASS_NAME = "InstantPayFragmentListener"
    }

    /**
     * Implemented by the host context: onAddActionSelected follows an ADD click, and
     * onDepositComplete follows a successful deposit and any resume after one.
     */
    interface InstantPayListener {
        fun onAddActionSelected()

        fun onDepositComplete()
    }
}
