/*
 * Runs the password-reset screen: a click reads the typed email, disables the reset button and
 * asks the view model to reset the password inside a coroutine. The result either opens an error
 * dialog with the returned message or shows the announcement carried in the success response. Both
 * outcomes re-enable the button. Dismissing the success announcement sends a back press to the
 * host activity, which leaves the screen.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.databinding.FragmentResetPasswordBinding
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordResult
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel
import com.nortavo.neighborfavor.runner.extensions.showDialog
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.nortavo.neighborfavor.runner.views.viewBinding
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {

    private val viewModel by viewModels<ResetPasswordViewModel>()
    private val binding by viewBinding { FragmentResetPasswordBinding.bind(it) }

    private var screenId: String? = null

    /**
     * Falls back to an empty string while screenId is null, so the override never returns null.
     */
    override fun getScreenId(): String = screenId ?: ""

    private fun onResetClicked(v: View?) {
        val email = binding.email.text.toString()
        // Disabled before the request so repeated taps cannot start overlapping resets. The
        // success and error handlers both turn it back on.
        binding.resetPasswordButton.isEnabled = false
        with(CoroutineLauncher) {
            // Runs in the fragment's lifecycleScope, so an unfinished request is cancelled when
            // that scope ends.
            lifecycleScope.launch {
                when (val r = viewModel.resetPassword(email)) {
                    is ResetPasswordResult.Success -> showSuccess(r)
                    is ResetPasswordResult.Error -> showError(r)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the binding needs the view that exists only once it has been created.
        binding.resetPasswordButton.setOnClickListener { onResetClicked(it) }
    }

    /**
     * Shows the error in a dialog.
     */
    private fun showError(event: ResetPasswordResult.Error) {
        binding.resetPasswordButton.isEnabled = true
        SimpleFavorDialog.Builder(context, R.string.error, event.messageResId)
            .addAction(SimpleFavorDialog.Action(getString(R.string.ok), { onDialogButtonClicked(it) }, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun onDialogButtonClicked(dialog: Void?) {
    }

    /**
     * Shows the announcement from the response; dismissing it navigates back.
     */
    private fun showSuccess(event: ResetPasswordResult.Success) {
        binding.resetPasswordButton.isEnabled = true
        val announcement: Announcement = event.response.announcement
        // No extra arguments are spread in. The dismiss listener is how this screen's back
        // navigation gets triggered.
        announcement.showDialog(requireContext(), *emptyArray(), dismissListener = DialogInterface.OnDismissListener(::onDismissDialog))
    }

    private fun onDismissDialog(di: DialogInterface) {
        // Goes through the dispatcher so registered back callbacks run. It does nothing if the
        // fragment is no longer attached and activity is null.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }
}
