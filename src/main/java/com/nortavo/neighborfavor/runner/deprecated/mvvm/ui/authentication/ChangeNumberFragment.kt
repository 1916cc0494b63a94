/*
 * Collects a new phone number for a runner, submits it through the view model and reports the
 * outcome to the host activity. The host must implement the listener interface: onAttach casts it
 * and sends system back presses to it. The runner id arrives in the arguments set by newInstance
 * and is read in onCreate, so it is ready before any submit. Each submit runs on the view's
 * lifecycle scope. Success hides the keyboard and passes the returned number up, while an error
 * opens a dialog.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.databinding.FragmentChangeNumberBinding
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberResult
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.nortavo.neighborfavor.runner.views.viewBinding
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeNumberFragment : Hilt_ChangeNumberFragment(R.layout.fragment_change_number) {

    override fun getScreenId(): String = ""

    private val viewModel: ChangeNumberViewModel by viewModels()
    private val binding: FragmentChangeNumberBinding by viewBinding(FragmentChangeNumberBinding::bind)

    private lateinit var listener: ChangeNumberFragmentListener
    private lateinit var runnerId: String

    interface ChangeNumberFragmentListener {
        fun onBackRequested()
        fun onPhoneNumberChanged(phoneNumberDigitsOnly: String)
    }

    /**
     * The raw text goes to the view model as typed. On success the listener gets the number from
     * the result, not this text.
     */
    private fun submitPhoneNumber() {
        val phoneNumber = binding.phoneEntry.text.toString()
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            when (val result = viewModel.changePhoneNumber(runnerId, phoneNumber)) {
                is ChangeNumberResult.Success -> handlePhoneNumberChanged(result.phoneNumber)
                is ChangeNumberResult.Error   -> showError(result.exception)
            }
        }
    }

    /**
     * The single OK action has an empty handler, so closing the dialog is its only effect.
     */
    private fun showError(exception: UiException) {
        SimpleFavorDialog.Builder(activity, exception)
            .addAction(SimpleFavorDialog.Action(getString(com.nortavo.neighborfavor.runner.R.string.OK), {}, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun handlePhoneNumberChanged(phoneNumber: String) {
        ViewUtils.hideKeyboard(context, binding.phoneEntry)
        listener.onPhoneNumberChanged(phoneNumber)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here at attach time instead of on the
        // first callback.
        listener = context as? ChangeNumberFragmentListener
            ?: throw ClassCastException("$context must implement ChangeNumberFragmentListener")
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle. Passing true enables it at once, so back presses go to the listener instead
        // of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listener.onBackRequested()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment built without newInstance, or with no arguments, fails here on creation.
        runnerId = arguments?.getString(ARG_RUNNER_ID) ?: throw IllegalStateException("Missing runner id")
    }

    override fun onStart() {
        super.onStart()
        // Showing the keyboard 100 ms after onStart gives the entry field time to be laid out
        // first.
        binding.phoneEntry.postDelayed({
            ViewUtils.showKeyboard(context, binding.phoneEntry)
        }, KEYBOARD_DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setOnClickListener {
            submitPhoneNumber()
        }

        // Returning true consumes only the Go action. Any other action returns false so normal
        // handling still applies.
        binding.phoneEntry.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO) {
                submitPhoneNumber()
                true
            } else {
                false
            }
        }
    }

    companion object {
        const val TAG = "ChangeNumberFragment"
        private const val ARG_RUNNER_ID = "runner_id"
        private const val KEYBOARD_DELAY = 100L

        fun newInstance(runnerId: String): ChangeNumberFragment {
            return ChangeNumberFragment().apply {
                // The bundle is sized for its single entry, the runner id.
                arguments = Bundle(1).apply {
                    putString(ARG_RUNNER_ID, runnerId)
                }
            }
        }
    }
}
