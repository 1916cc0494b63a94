/*
 * Shows the verification help layout and forwards taps on its resend-code button to the parent
 * fragment, which must implement the listener.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import android.content.Context
import butterknife.OnClick
import com.nortavo.neighborfavor.runner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationHelpOptionsFragment : Hilt_VerificationHelpOptionsFragment() {

    lateinit var fragmentListener: VerificationHelpOptionsFragmentListener

    interface VerificationHelpOptionsFragmentListener {
        fun onResendCodeRequested()

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when there is no parent or the parent lacks the interface. The
        // elvis then throws during attach, not on a later click.
        fragmentListener =
            parentFragment as? VerificationHelpOptionsFragmentListener ?: throw ClassCastException(
                "Parent Fragment must implement VerificationHelpOptionsFragmentListener")
    }

    @OnClick(R.id.action_resend_code)
    fun onResendCodeClicked() {
        fragmentListener.onResendCodeRequested()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_verification_options
    }

    companion object {
        const val TAG = "VerificationHelpOptionsFragment"
        const val LISTENER_CLASS_NAME = "VerificationHelpOptionsFragmentListener"

        /**
         * Takes no arguments; the parent supplies behaviour through the listener interface.
         */
        fun newInstance(): VerificationHelpOptionsFragment {
            return VerificationHelpOptionsFragment()
        }
    }

}
