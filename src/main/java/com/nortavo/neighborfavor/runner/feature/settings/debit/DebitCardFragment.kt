/*
 * Collects debit card number, expiry, CVV, address and ZIP code. Each field's edits go to a view
 * model scoped to the host activity, which also drives whether the Next button is enabled. Next
 * sends an analytics event and asks the view model to submit the card. Its load-state LiveData
 * then toggles a touch-blocking progress bar, shows an error dialog, or hands the token id to the
 * host activity. A card scanner activity can prefill the fields through onActivityResult. A
 * verification view model in the same activity scope has its warnings observed here.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.extensions.addOnTextChanged
import com.nortavo.neighborfavor.runner.extensions.getErrorMessage
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.nortavo.neighborfavor.runner.views.FavorProgressBar
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.stripe.android.exception.CardException
import com.stripe.android.core.exception.StripeException
import dagger.hilt.android.AndroidEntryPoint
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import javax.inject.Inject

@AndroidEntryPoint
class DebitCardFragment : Hilt_DebitCardFragment() {

    @BindView(R.id.favor_progress_bar)
    lateinit var progressBar: FavorProgressBar

    @BindView(R.id.field_card_number_layout)
    lateinit var cardNumberInputLayout: FavorTextInputLayout

    @BindView(R.id.field_expiration_layout)
    lateinit var cardExpirationInputLayout: FavorTextInputLayout

    @BindView(R.id.field_cvv_layout)
    lateinit var cvvInputLayout: FavorTextInputLayout

    @BindView(R.id.field_address_layout)
    lateinit var addressInputLayout: FavorTextInputLayout

    @BindView(R.id.field_zip_code_layout)
    lateinit var zipCodeInputLayout: FavorTextInputLayout

    @BindView(R.id.action_scan_card)
    lateinit var scanCardButton: View

    @BindView(R.id.action_next)
    lateinit var nextButton: Button

    /**
     * Starts as EMPTY so that onDestroyView can call unbind even if onCreateView never bound
     * anything.
     */
    private var unbinder: Unbinder = Unbinder.EMPTY

    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it outlives this fragment's
     * view and is shared within the activity.
     */
    lateinit var viewModel: DebitCardViewModel

    @Inject
    lateinit var interactor: DepositPreferencesInteractor

    /**
     * Set in onAttach to the host activity; the token result is delivered through it.
     */
    private var fragmentListener: DebitCardFlowListener? = null

    interface DebitCardFlowListener {

        fun onMoveToVerification()

        fun onMoveToFinish()

        /**
         * Callback by fragment when token was created
         */
        fun onTokenCreated(token: String)

        /**
         * Callback by the code screen when verification failed for good and the flow ends
         */
        fun onVerificationFailed()
    }

    override fun getScreenId(): String = "deposit_debit"

    private fun submitCardDetails() {
        // The analytics callback force-unwraps its third and fourth values, so they must be
        // non-null when it runs. The same holds for the other two analytics helpers below.
        sendAnalyticsEvent { first, second, third, fourth ->
            runnerAnalyticsManager.trackDebitCardSubmitted(this, first, second, third!!, fourth!!)
        }
    }

    /**
     * Shows an error dialog for a failed card submission
     */
    private fun showCardError(error: Throwable) {
        // Stripe failures are also logged as a card_token_failure warning before the dialog is
        // shown.
        if (error is StripeException) {
            sendCardWarning("card_token_failure")
        }
        // Message precedence is getErrorMessage() first; if that is null, a CardException's own
        // message; otherwise the generic error string.
        SimpleFavorDialog.Builder(
            requireActivity(), getString(R.string.error), error.getErrorMessage() ?: if (error is CardException) error.message else getString(R.string.error_generic)
        ).build()
            .show()
    }

    /**
     * Set progress loading state
     *
     * @param isVisible True if we should see progress UI state, false otherwise
     */
    private fun setProgressVisible(isVisible: Boolean) {
        // FLAG_NOT_TOUCHABLE blocks all touches on the activity window while loading, which
        // prevents repeat submits. Every success and error path must call this with false, or the
        // screen stays unresponsive.
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun trackCardScan() {
        sendAnalyticsEvent { first, second, third, fourth ->
            runnerAnalyticsManager.trackDebitCardScanClicked(this, first, second, third!!, fourth!!)
        }
    }

    private fun sendCardWarning(warningId: String) {
        sendAnalyticsEvent { first, second, third, fourth ->
            runnerAnalyticsManager.trackDebitCardWarning(this, first, second, third!!, fourth!!, warningId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that lacks the interface fails here at attach time, not later when a token
            // arrives.
            fragmentListener = activity as DebitCardFlowListener
        } catch (ex: ClassCastException) {
            throw IllegalArgumentException("Activity host must implement DebitCardInfoCallbacks", ex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only scanner results that carry a scan extra fill the fields; any other result leaves
        // them unchanged.
        if (MY_SCAN_REQUEST_CODE == requestCode && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            val scanResult = data.getParcelableExtra<Parcelable>(CardIOActivity.EXTRA_SCAN_RESULT)!! as CreditCard
            cardNumberInputLayout.editText?.setText(scanResult.cardNumber.toString())
            // The month is not zero-padded and the year is reduced modulo 2000. For example, month
            // 7 and year 2027 give "7 / 27". That is six characters, so the expiry formatter below
            // leaves it alone.
            cardExpirationInputLayout.editText?.setText("${scanResult.expiryMonth} / ${scanResult.expiryYear % 2000}")
            cvvInputLayout.editText?.setText(scanResult.cvv)
            zipCodeInputLayout.editText?.setText(scanResult.postalCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By the time onCreate runs, Hilt has injected interactor during attach, so the factory
        // can use it here.
        viewModel = ViewModelProvider(
            requireActivity(),
            DebitCardViewModelFactory(interactor)
        )[DebitCardViewModel::class.java]
        val resetLive = viewModel.getDataResponse()

        // Activity scope lets warnings raised on the code screen reach this fragment's observer.
        val verificationViewModel = ViewModelProvider(
            requireActivity(),
            DebitCardCodeViewModelFactory(interactor, accountManager)
        )[DebitCardCodeViewModel::class.java]

        // Handle UI changes from the viewModel
        viewModel.getButtonEnable().observe(this) {
            nextButton.isEnabled = it
        }

        // Handle the result of the card token request
        resetLive.observe(this) {
            when (it) {
                is LoadState.LoadingState -> {
                    setProgressVisible(true)
                }
                is LoadState.SuccessState -> {
                    setProgressVisible(false)
                    // Only the token's id is passed to the host, which continues the flow.
                    fragmentListener?.onTokenCreated(it.data.id)
                }
                is LoadState.ErrorState -> {
                    setProgressVisible(false)
                    showCardError(it.error)
                }
                is LoadState.VndErrorState -> {
                }
                // getDataResponse clears the value, so a new observer first receives null.
                null -> {
                }
            }
        }

        verificationViewModel.getErrorLiveData().observe(this) {
            // Only the first warning is used; a null error or one with no warnings is ignored.
            it?.firstWarning?.apply {
                val warningId = id
                sendCardWarning(warningId)
                // Choosing the primary action clears the error; any other action leaves it set.
                announcement.showActions(requireContext()) { action ->
                    if (action.actionType == ActionType.PRIMARY) {
                        verificationViewModel.clearError()
                    }
                }

            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_debit_card_information, container, false)
        unbinder = ButterKnife.bind(this, root)
        // FLAG_SECURE keeps card details out of screenshots and non-secure displays. It is set on
        // the activity window, and this fragment never clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardNumberInputLayout.editText?.addOnTextChanged { string ->
            viewModel.setDebitNumber(string)
        }

        // Scans are tracked before launch; the result comes back to onActivityResult under
        // MY_SCAN_REQUEST_CODE.
        scanCardButton.setOnClickListener {
            trackCardScan()
            // The scanner must capture CVV and expiry, has manual entry suppressed, and keeps the
            // app theme.
            val intent : Intent = Intent(activity, CardIOActivity::class.java)
                .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
                .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
                .putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            startActivityForResult(intent, MY_SCAN_REQUEST_CODE)
        }

        // Formats the expiration date as "MM / YY" while typing
        cardExpirationInputLayout.editText?.addOnTextChanged { s ->
            val length = s.length
            // Typing "12" gives length 2, so the text becomes "12 / " with the cursor at 5.
            // Backspacing from "12 / " leaves "12 /", length 4, which is cut to "1" with the
            // cursor at 1, so deleting the separator also drops a month digit. The rewritten texts
            // have lengths 5 and 1, which match no branch, so the nested change does not loop.
            when (length) {
                2 -> {
                    cardExpirationInputLayout.editText
                        ?.setText("$s / ")
                    cardExpirationInputLayout.editText
                        ?.setSelection(5)
                }
                4 -> {
                    cardExpirationInputLayout.editText
                        ?.setText(s.substring(0, 1))
                    cardExpirationInputLayout.editText
                        ?.setSelection(1)
                }
            }
            // The button state is refreshed after formatting. The view model receives the expiry
            // value itself through the separate listener registered below.
            viewModel.updateButtonEnable()
        }

        cvvInputLayout.editText?.addOnTextChanged { string ->
            viewModel.setCvv(string)
        }

        cardExpirationInputLayout.editText?.addOnTextChanged { string ->
            viewModel.setExpirationDate(string)
        }

        addressInputLayout.editText?.addOnTextChanged { string ->
            viewModel.setAddress(string)
        }

        zipCodeInputLayout.editText?.addOnTextChanged { string ->
            viewModel.setZipCode(string)
        }

        // Submits the entered debit card info
        nextButton.setOnClickListener {
            // The analytics event fires on every tap, before the result of the submission is
            // known.
            submitCardDetails()
            viewModel.submitDebitCard()
        }
    }

    override fun onDestroyView() {
        // Unbinding releases the bound views, since the fragment instance outlives its view.
        unbinder.unbind()
        super.onDestroyView()
    }

    companion object {
        const val ROUTE = "/add-debit-card"
        /**
         * Must match the check in onActivityResult to recognise scanner results.
         */
        private const val MY_SCAN_REQUEST_CODE = 1
    }
}
