/*
 * Hosts the step where the user types the code sent to verify a debit card. onAttach takes the
 * host as DebitCardFlowListener and reads the card validation token from the arguments, and
 * onCreate builds DebitCardCodeViewModel. onViewCreated wires the view model's code-request and
 * submit streams to ResponseObserver and StatusObserver, then asks for a code. Typed codes are
 * submitted with the token. Errors come back through handleError, which either keeps the user on
 * the screen to retry or reports failure to the listener. Each user action here also sends an
 * analytics event.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.VerificationCodeEditText
import com.nortavo.neighborfavor.runner.deprecated.mvvm.views.VerificationCodeListener
import com.nortavo.neighborfavor.runner.extensions.hideKeyboard
import com.nortavo.neighborfavor.runner.extensions.showKeyboard
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class VerifyAuthenticationCodeFragment : Hilt_VerifyAuthenticationCodeFragment(), VerificationCodeListener,
    VerificationHelpOptionsFragment.VerificationHelpOptionsFragmentListener {

    @Inject
    internal lateinit var interactor: DepositPreferencesInteractor

    @BindView(R.id.verification_code_edit_view)
    internal lateinit var codeEditField: VerificationCodeEditText

    @BindView(R.id.verifyTextView)
    internal lateinit var verifyTextView: TextView

    @BindView(R.id.statefulLoader)
    internal lateinit var statefulLoader: OverlayStatefulLoader

    private lateinit var viewModel: DebitCardCodeViewModel
    /**
     * Set in onAttach from the INTENT_TOKEN argument and sent with every submitted code; a missing
     * argument throws at attach time.
     */
    private lateinit var cardValidationToken: String

    internal lateinit var fragmentListener: DebitCardFragment.DebitCardFlowListener

    /**
     * Created once on first use, so each help tap shows the same instance.
     */
    private val verificationHelpOptionsFragment by lazy {
        VerificationHelpOptionsFragment.newInstance()
    }

    override fun getScreenId(): String = "verify_phone"

    internal fun sendSessionStart() {
        // The analytics callbacks in this class need a non-null session and user id, since both
        // are force-unwrapped.
        sendAnalyticsEvent { screenName, previousScreen, sessionId, userId ->
            runnerAnalyticsManager.trackSessionStart(this, screenName, previousScreen, sessionId!!, userId!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a DebitCardFlowListener makes attach fail with
        // IllegalArgumentException.
        try {
            fragmentListener = context as DebitCardFragment.DebitCardFlowListener
        } catch (ex: ClassCastException) {
            throw IllegalArgumentException("Activity host must implement DebitCardInfoCallbacks", ex)
        }

        cardValidationToken = requireArguments().getString(INTENT_TOKEN)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = DebitCardCodeViewModelFactory(interactor, accountManager)
        viewModel = ViewModelProvider(this, factory).get(DebitCardCodeViewModel::class.java)
        // This runs on every fragment creation, before any observer is attached in onViewCreated.
        viewModel.clearError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_debit_card, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onVerificationCode(code: String) {
        sendSimpleView()
        codeEditField.hideKeyboard()
        // The submit result reaches StatusObserver, which is registered on getSubmitResult in
        // onViewCreated.
        viewModel.submitCode(code, cardValidationToken)
    }

    private fun sendSimpleView() {
        sendAnalyticsEvent { screenName, previousScreen, sessionId, userId ->
            runnerAnalyticsManager.trackSimpleView(this, screenName, previousScreen, sessionId!!, userId!!)
        }
    }

    private fun sendWarningView(warningId: String) {
        sendAnalyticsEvent { screenName, previousScreen, sessionId, userId ->
            runnerAnalyticsManager.trackWarningView(this, screenName, previousScreen, sessionId!!, userId!!, warningId)
        }
    }

    private fun sendDismiss() {
        sendAnalyticsEvent { screenName, previousScreen, sessionId, userId ->
            runnerAnalyticsManager.trackDismiss(this, screenName, previousScreen, sessionId!!, userId!!)
        }
    }

    private fun sendClear() {
        sendAnalyticsEvent { screenName, previousScreen, sessionId, userId ->
            runnerAnalyticsManager.trackClear(this, screenName, previousScreen, sessionId!!, userId!!)
        }
    }

    override fun onResendCodeRequested() {
        sendClear()
        // The reply to this request reaches ResponseObserver, so only its errors produce a visible
        // reaction here.
        viewModel.requestCode()
    }

    @OnClick(R.id.try_another_way_tv)
    fun onNeedHelpClicked() {
        sendDismiss()
        verificationHelpOptionsFragment.show(childFragmentManager, "VerificationHelpOptionsFragment")
    }

    override fun onResume() {
        super.onResume()
        activity?.let { codeEditField.showKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so a rebuilt view subscribes afresh.
        viewModel.getRequestCodeLiveData().observe(
            viewLifecycleOwner,
            ResponseObserver(this, statefulLoader, lifecycle)
        )
        viewModel.getSubmitResult().observe(
            viewLifecycleOwner,
            StatusObserver(
                this, statefulLoader, lifecycle, getString(R.string.loading)
            )
        )
        codeEditField.verificationCodeEditTextListener = this
        verifyTextView.text = getString(R.string.verify_help_text_format, viewModel.getAccountIdentifier())
        // A code is requested each time the view is created, after both observers are registered.
        viewModel.requestCode()
    }

    /**
     * A null response is ignored. A warning whose id is invalid-credit-card-2fa is treated as a
     * retryable wrong code: the warning is tracked, the keyboard reopens and the error is cleared.
     * Any other warning closes the keyboard and reports failure through onVerificationFailed. An
     * error without a warning also reopens the keyboard and clears the error.
     */
    internal fun handleError(response: ErrorResponse?) {
        response?.let {
            it.firstWarning?.let { warning ->
                when (warning.id) {
                    "invalid-credit-card-2fa" -> {
                        sendWarningView(warning.id)
                        codeEditField.showKeyboard(requireActivity())
                        viewModel.clearError()
                    }
                    else -> {
                        codeEditField.hideKeyboard()
                        fragmentListener.onVerificationFailed()
                    }
                }
            } ?: run {
                codeEditField.showKeyboard(requireActivity())
                viewModel.clearError()
            }
        }
    }

    companion object {

        const val INTENT_TOKEN: String = "token"

        /**
         * Builds a relative path with the token as its query value; for example, token abc gives
         * /two-factor-auth?token=abc.
         */
        fun twoFactorAuthPath(token: String): String {
            return "/two-factor-auth?${VerifyAuthenticationCodeFragment.INTENT_TOKEN}=${token}"
        }
    }
}
