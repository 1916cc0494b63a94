/*
 * Shows a favor's receipt summary as a Compose screen inside a view-binding layout. It shares an
 * activity-scoped view model with the host activity, and that activity must implement the receipt
 * view contract so the fragment can show and hide a full overlay. Once the view exists, it adds a
 * help menu, attaches to the host and may launch the receipt first-time activity. It then observes
 * favor load state through an overlay loader, turns view-model warnings into dialogs and forwards
 * loader state to the host overlay. Confirming a deletion goes back to the view model as an event.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ReceiptItemWarning
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository
import com.nortavo.neighborfavor.runner.network.repository.FTUEType
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SummaryBinding
import javax.inject.Inject
import app.ui.text.resolveText
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptView as VerifyOrderDetailsContract
import theme.AppTheme

@AndroidEntryPoint
class ReceiptSummaryFragment : Hilt_ReceiptSummaryFragment() {
    private val args: ReceiptSummaryFragmentArgs by navArgs()

    private var _binding: SummaryBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment and can be
     * shared with the host and other fragments.
     */
    private val viewModel: ReceiptSummaryViewModel by activityViewModels()

    @Inject
    lateinit var checkoutFtueRepository: CheckoutFtueRepository

    /**
     * Set in attachListener and cleared in onDestroyView; every call uses a safe call, so events
     * after the view is gone are dropped.
     */
    private var fragmentListener: VerifyOrderDetailsContract? = null

    /**
     * Screen id reported to analytics for this fragment.
     */
    override fun getAnalyticsScreen(): AnalyticsScreenId {
        return AnalyticsScreenId.VERIFY_ORDER_DETAILS
    }

    private fun registerMenuProvider() {
        // Bound to the view lifecycle at RESUMED, so the menu appears only while resumed and is
        // removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_receipt, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // A null value counts as not confirmable, so help stays visible until
                // canConfirmOrderDetails is exactly true.
                val isItemFinalPrice = viewModel.canConfirmOrderDetails.value == true
                val showMenuItem = !isItemFinalPrice
                menu.findItem(R.id.menu_receipt_help)?.isVisible = showMenuItem
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menu_receipt_help) {

                    // Opens the same first-time activity as onViewCreated, but with an extra that
                    // asks it to offer a contact-support action.
                    startActivity(
                        ReceiptFTUEActivity.createIntent(context = requireContext())
                            .putExtra("show_contact_support_cta", true)
                    )
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Inner class so it can reach binding, getString and fragmentListener of the enclosing
     * fragment.
     */
    inner class LoaderStateObserver(
        loader: OverlayStatefulLoader,
        lifecycle: Lifecycle,
    ) : StatefulLoaderObserver<Favor>(loader, lifecycle) {

        /**
         * Both error kinds get the same icon and generic message; every other state returns null,
         * meaning no terminal screen.
         */
        override fun mapError(response: LoadState<Favor>): TerminalState? {
            return when (response) {
                is LoadState.VndErrorState, is LoadState.ErrorState -> {
                    TerminalState(
                        icon = R.drawable.ic_error,
                        message = getString(R.string.something_went_wrong),
                    )
                }

                else -> null
            }
        }

        override fun onLoadingShown() {
            // Removes any click handler left on the loader so taps during loading do nothing.
            binding.loader.setOnClickListener(null)
        }

        /**
         * Runs the base handling first; then only error states hide the host overlay, while
         * success and other states leave it as it is.
         */
        override fun onContent(response: LoadState<Favor>) {
            super.onContent(response)
            if (response !is LoadState.SuccessState) {
                when (response) {
                    is LoadState.VndErrorState, is LoadState.ErrorState -> {
                        fragmentListener?.hideOverlay()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, not per view, so returning from the back stack, which only rebuilds
        // the view, does not refresh again.
        if (args.isRefreshFavor) {
            viewModel.refreshFavor()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SummaryBinding.inflate(layoutInflater, container, false)

        binding.summaryComposeView.setContent {
            AppTheme {
                ReceiptSummaryScreen(viewModel = viewModel)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentListener = null
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before observers start, so loader and overlay callbacks reach
        // the host instead of being dropped by the safe calls.
        registerMenuProvider()
        attachListener()
        val receiptFtue = checkoutFtueRepository.getCheckoutFtue(FTUEType.RUNNER_RECEIPT_FTUE_TYPE)
        // Only the first FTUE entry is checked; when no record exists for the receipt type,
        // nothing is launched.
        if (receiptFtue != null  && !receiptFtue.ftue[0].hasSeen) {
            startActivity(ReceiptFTUEActivity.createIntent(requireContext()))
        }
        observeData()
        setupPriceAdjustmentView()
    }

    private fun attachListener() {
        fragmentListener = try {
            // A host that does not implement the contract fails at once with a message naming the
            // contract.
            requireActivity() as VerifyOrderDetailsContract
        } catch (ex: ClassCastException) {
            throw ClassCastException("$ex: must implement VerifyOrderDetailsContract.")
        }
    }

    private fun observeData() {
        // Observed with the view lifecycle, while the loader observer itself is given the
        // fragment's lifecycle.
        viewModel.favor.observe(viewLifecycleOwner, LoaderStateObserver(binding.loader, lifecycle))
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launchCoroutine {
                // Tied to the view lifecycle at CREATED, so warnings are still collected
                // while the fragment is stopped. The dialogs build from the activity, not the
                // binding.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Each warning opens one dialog; only DeleteWarning and ToolTip carry data
                    // into theirs.
                    viewModel.dialogWarningFlow.collect {
                        when (it) {
                            is ReceiptItemWarning.CheckItemPrice -> showOrderErrorDialog()
                            is ReceiptItemWarning.DeleteWarning -> {
                                showOrderItemActions(it.orderItemInfo)
                            }

                            is ReceiptItemWarning.TaxWarning -> showInfoDialog()
                            is ReceiptItemWarning.ToolTip -> {
                                // The pair's first value is the title and the second is the body,
                                // for example a pair of "Tip" and "Text" gives a dialog titled
                                // "Tip".
                                showMessageDialog(it.tooltip.first, it.tooltip.second)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setupPriceAdjustmentView() {
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launchCoroutine {
                // Collection stops when the view drops below STARTED and restarts on return,
                // unlike the warning collector above.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.loaderState.collect {
                        // Null emissions are skipped, so they never touch the overlay.
                        it?.apply {
                            fragmentListener?.showOverlay(
                                state = state,
                                message = with(requireContext()) { stringModel.resolveText() }
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Single-action dialog; its handler does nothing, so it only informs.
     */
    private fun showOrderErrorDialog() {
        SimpleFavorDialog.Builder(
            activity,
            getString(R.string.product_found_message_title),
            getString(R.string.product_found_message_content),
        ).addAction(
            SimpleFavorDialog.Action(
                getString(R.string.got_it),
                { onOrderErrorConfirmed(it) },
                true,
            ),
        ).build().show()
    }

    /**
     * Not cancelable, so the user must press OK to close it.
     */
    private fun showInfoDialog() {
        SimpleFavorDialog.Builder(
            activity,
            getString(R.string.additional_taxes_dollar_amount),
            getString(R.string.dynamic_taxes_applied_for_delivery)
        ).addAction(
            SimpleFavorDialog.Action(
                getString(R.string.ok_capital),
                { onInfoDialogConfirmed(it) },
                true,
            ),
        ).setCancelable2(false).build().show()
    }

    /**
     * Empty handler; confirming the tax dialog changes no state.
     */
    private fun onInfoDialogConfirmed(v: Void?) {
    }

    private fun onOrderErrorConfirmed(v: Void?) {
    }


    /**
     * Cancelable with delete and cancel actions; cancelling or dismissing outside sends nothing to
     * the view model.
     */
    private fun showOrderItemActions(orderItem: OrderItemInfo) {
        val actions = listOf(
            SimpleFavorDialog.Action(
                getString(R.string.delete),
                { onOrderItemConfirmed(orderItem, it) },
                true,
            ),
            SimpleFavorDialog.Action(
                getString(R.string.cancel),
                { onOrderItemCancelled(it) },
                false,
            ),
        )
        SimpleFavorDialog.Builder(
            activity,
            getString(R.string.delete_order_item_title),
            getString(R.string.delete_order_item_description),
        ).setActions(actions).setCancelable2(true).build().show()
    }

    private fun onOrderItemConfirmed(orderItem: OrderItemInfo, v: Void?) {
        // The only place a deletion is requested; the view model gets the same OrderItemInfo that
        // came with the warning.
        viewModel.handleEvent(ReceiptAction.OnDeleteItemConfirmed(orderItem))
    }

    private fun onOrderItemCancelled(v: Void?) {
    }

    private fun showMessageDialog(title: String, description: String) {
        SimpleFavorDialog.Builder(
            activity,
           title,
            description
        ).addAction(
            SimpleFavorDialog.Action(
                getString(R.string.dismiss),
                { onMessageDismissed(it) },
                true,
            ),
        ).build().show()
    }

    private fun onMessageDismissed(v: Void?) {
    }


    /**
     * Analytics parameters; the bundle is empty unless the favor has loaded successfully.
     */
    override val screenArguments: Bundle get() {
        val bundle = Bundle()
        val pelteRel = viewModel.favor.value
        if (pelteRel is LoadState.SuccessState) {
            // Null when there is no stored response for this favor or it has no validation result;
            // the null is then put under the key.
            val cogsValidationResult = favorRepository.getCogsResponse(pelteRel.data.favorId)?.validationResult?.name
            bundle.putString("cogs_validation_result", cogsValidationResult)
            bundle.putString("favor_id", pelteRel.data.favorId)
            bundle.putString("merchant_id", pelteRel.data.merchant?.id)
        }
        return bundle
    }
}
