/*
 * Runs the one-time-code step of login. On creation it reads the email and password from its
 * arguments, subscribes to the view model's code-request and contact-option streams, and asks for
 * a code to be sent. The MfaView reports typed codes and resend taps back through its listener. A
 * full-length code triggers a login with the stored credentials, and a successful result is passed
 * to the host through onVerified. The toolbar overflow opens a picker of contact options, and the
 * chosen option either opens a web page through the host or is dispatched. The host context must
 * implement Listener, which onAttach checks before onCreate relies on it.
 */
package com.nortavo.neighborfavor.runner.feature.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.brivodor.delivery.shared.auth.MfaView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.showDialog
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions.getAnalyticsEventHandler
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.MfaCodeResponse
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MfaBinding
import ui.itempicker.ItemPickerSheet
import user.User2

@AndroidEntryPoint
class LoginMfaFragment : Hilt_LoginMfaFragment(), MfaView.OnMfaActionListener,
    ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {

    /**
     * Callbacks the hosting context must provide; the fragment never finishes or navigates on its
     * own.
     */
    interface Listener {
        fun onVerified()
        fun onClose()
        fun openWebUrl(webUrl: String)
    }

    private var _binding: MfaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: LoginMfaViewModel by viewModels()

    lateinit var fragmentListener: Listener
    private lateinit var email: String
    private lateinit var password: String

    /**
     * Maps each code-request state onto the MfaView. Loading shows progress and clears any typed
     * code, success shows the server's description, and an error restores the resend text.
     */
    private fun createResponseObserver(): Observer<LoadState<MfaCodeResponse>> =
        Observer { response ->
            when (response) {
                is LoadState.LoadingState -> {
                    binding.mfaView.isLoading = true
                    binding.mfaView.description = getString(R.string.mfa_sending_code)
                    binding.mfaView.clearCode()
                }
                is LoadState.SuccessState -> {
                    binding.mfaView.isLoading = false
                    binding.mfaView.description = response.data.description
                }
                is LoadState.ErrorState -> {
                    binding.mfaView.isLoading = false
                    binding.mfaView.description = getString(R.string.mfa_resend_allowed_desc)
                    (response.error as? UiException)?.vndErrorJson?.firstWarning?.announcement?.let {
                        it.showDialog(requireContext())
                    }
                }
                is LoadState.VndErrorState -> {
                    // no op
                }
            }
        }

    private fun showContactOptions() {
        sendAnalyticsEvent { pageName, contentSystem, contentText, objectTitle ->
            runnerAnalyticsManager.trackElementAction(
                this,
                pageName,
                contentSystem,
                contentText!!,
                objectTitle!!,
                "overflow_menu_item"
            )
        }
        // A null option list returns without showing the sheet, but the analytics event above has
        // already been sent.
        val contactOptions = viewModel.getCurrentContactOptions()
            ?.map { ContactOptionBottomSheetListItem(it) }
            ?: return
        // The fragment itself receives the pick in onItemSelected.
        ItemPickerSheet(requireContext(), contactOptions, this).show()
    }

    override fun onCodeEntered(code: String) {
        // Partial codes are ignored: with a maxCodeLength of 6, "123" does nothing and "123456"
        // submits the login.
        if (code.length == binding.mfaView.maxCodeLength) {

            viewModel.login(email, password, code)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails immediately if the host does not implement Listener, because later steps call
        // fragmentListener unconditionally.
        fragmentListener = context as? Listener
            ?: throw ClassCastException("Must implement LoginMfaFragmentListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or empty argument is logged and the host is asked to close, but onCreate still
        // runs to the end with the fallback.
        email = arguments?.getString(KEY_EMAIL)?.takeIf { it != "" }
            ?: run {
                LogHelper.logThrowable(TAG, IllegalArgumentException("Must provide email address"))
                fragmentListener.onClose()
                ""
            }

        password = arguments?.getString(KEY_PASSWORD)?.takeIf { it != "" }
            ?: run {
                LogHelper.logThrowable(TAG, IllegalArgumentException("Must provide password"))
                fragmentListener.onClose()
                ""
            }

        // Uses the fragment as lifecycle owner because the subscription is made in onCreate,
        // before any view exists.
        viewModel.mfaCodeResponse.observe(this, createResponseObserver())

        // The overflow item is visible only when at least one contact option exists.
        viewModel.contactOptions.observe(this) { contactOptions ->
            binding.toolbar.menu.findItem(R.id.overflow).isVisible =
                !contactOptions.isNullOrEmpty()
        }

        // Runs on every onCreate, so a recreated fragment requests a code again.
        viewModel.requestMfaCode(email)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MfaBinding.inflate(inflater, container, false).run {
        _binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes MfaView's onCodeEntered and onActionClicked callbacks to this fragment.
        binding.mfaView.listener = this

        binding.toolbar.setNavigationOnClickListener {
            fragmentListener.onClose()
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.overflow -> {
                    showContactOptions()
                    true
                }
                else -> false
            }
        }

        // Observed with the view lifecycle because the handler touches binding, which is cleared
        // in onDestroyView.
        viewModel.loginResponse.observe(
            viewLifecycleOwner,
            object : StatefulLoaderObserver<User2>(binding.statefulLoader, lifecycle) {
                override fun onContent(response: LoadState<User2>) {
                    when(response) {
                        is LoadState.SuccessState -> fragmentListener.onVerified()
                        is LoadState.VndErrorState -> {
                            binding.mfaView.shake()
                            // displayed becomes true only when a warning announcement exists and
                            // its dialog was shown.
                            val displayed = response.error.firstWarning?.announcement?.let {
                                it.showDialog(requireContext())
                                true
                            } ?: false

                            // When the server supplies no announcement, a generic error dialog is
                            // shown so the user still sees why the code failed.
                            if (!displayed) {
                                SimpleFavorDialog.Builder(requireContext(), R.string.mfa_error_title, R.string.mfa_error_message)
                                    .build().show()
                            }
                        }
                        is LoadState.ErrorState -> binding.mfaView.shake()
                        is LoadState.LoadingState -> {
                            // no op
                        }
                    }
                }
            }
        )
    }

    override fun onItemSelected(listItem: ContactOptionBottomSheetListItem) {
        val option = listItem.contactOption
        // Tracks the selection before acting on it, including a HELP option that later returns
        // early.
        sendAnalyticsEvent(
            option.getAnalyticsEventHandler(this, "bottom_sheet_item", runnerAnalyticsManager)
        )
        if (option.contactType == ContactOption.Type.HELP) {
            // A HELP option with no webUrl returns without doing anything.
            fragmentListener.openWebUrl(option.webUrl ?: return)
        } else {
            // Every non-HELP type is handed off together with the current context.
            ContactOptionActions.dispatchContactOption(context, option)
        }
    }

    override fun onActionClicked() {
        // The resend action asks for a new code for the same email, and the response observer
        // shows the new state.
        viewModel.requestMfaCode(email)
    }

    companion object {
        const val TAG = "MfaFragment"
        const val KEY_EMAIL = "key:email"
        const val KEY_PASSWORD = "key:password"

        @JvmStatic
        fun newInstance(email: String, password: String) =
            LoginMfaFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_EMAIL, email)
                    putString(KEY_PASSWORD, password)
                }
            }
    }
}
