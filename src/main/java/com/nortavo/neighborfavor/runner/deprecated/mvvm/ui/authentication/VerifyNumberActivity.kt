/*
 * Screen where a runner confirms a phone number by entering a PIN code. onCreate reads the runner
 * id from the intent, loads that user through the injected user manager, then collects two
 * view-model flows while the activity is started. One flow carries one-off results: success
 * relaunches the splash screen and closes this screen, an error opens a dialog, and a
 * change-number request opens a fragment. The other flow carries UI state that sets the message
 * and control visibility. Buttons and the PIN view pass input to the view model with the runner's
 * id, and the change-number fragment reports back through onNumberChanged.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.VerifyNumberBinding
import org.greenrobot.eventbus.EventBus
import app.flow.CoroutineLauncher
import app.ui.text.resolveText
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ConfirmCodeResult
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberUiState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import user.User2

@AndroidEntryPoint
class VerifyNumberActivity :
    MyActivity(), ChangeNumberFragment.ChangeNumberFragmentListener {

    override fun getScreenId2(): String? = screenId

    /**
     * The layout comes from view binding in onCreate, so no resource id is returned here.
     */
    override fun getLayoutResId(): Int = 0

    override fun createManagedEventBus(): EventBus? = null

    override fun getEventName(): String? = null

    companion object {
        const val TAG = "VerifyNumberActivity"

        const val ARG_RUNNER_ID = "runner_id"

        /**
         * Stores the runner id under ARG_RUNNER_ID; onCreate cannot start without it.
         */
        @JvmStatic
        fun createIntent(context: Context, runnerId: String): Intent {
            val args = Bundle()
            args.putString(ARG_RUNNER_ID, runnerId)
            val intent = Intent(context, VerifyNumberActivity::class.java)
            intent.putExtras(args)
            return intent
        }
    }

    private lateinit var binding: VerifyNumberBinding
    private lateinit var runner: User2

    @Inject
    lateinit var userManager: UserManager2

    private val viewModel: VerifyNumberViewModel by viewModels()

    private var screenId: String? = null

    /**
     * Called from onNumberChanged to show again the verification layout that changeNumber hid.
     */
    override fun showVerifyNumberLayout() {
        hasBackStackEntries()

        binding.verifyNumberLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VerifyNumberBinding.inflate(layoutInflater)
        val root = binding.getRoot()

        setContentView(root)

        val bundle = getIntent().extras
        val runnerId = bundle?.getString(ARG_RUNNER_ID)
        // Fails fast with IllegalStateException when the extra is missing or readUser returns
        // null, because every later action needs runner.id.
        runner = runnerId?.let { userManager.readUser(it) } ?: throw IllegalStateException("No runner found")

        startBackgroundTransition()

        // repeatOnLifecycle starts collecting when the activity reaches STARTED and cancels at
        // STOPPED, so result events are handled only while the screen is visible.
        CoroutineLauncher.launch (lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.verifyNumberEventSharedFlow.collect { event ->
                    when (event) {
                        is ConfirmCodeResult.ConfirmCodeSuccess -> {
                            SplashScreenActivity.launchFresh(this@VerifyNumberActivity)
                            // Finishing after launching the splash screen keeps back navigation
                            // from returning to this screen.
                            finish()
                        }
                        is ConfirmCodeResult.ConfirmCodeError -> {
                            showErrorDialog(event)
                        }
                        is ConfirmCodeResult.ShowChangePhoneNumber -> {
                            changeNumber()
                        }
                        else -> {}
                    }
                }
            }
        }

        CoroutineLauncher.launch (lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state is rendered in full, so the screen always reflects the latest
                // state rather than a series of changes.
                viewModel.verifyNumberUIStateFlow.collect { verifyNumberUI ->
                    renderUiState(verifyNumberUI)
                }
            }
        }

        binding.changeNumberButton.setOnClickListener (View.OnClickListener {
            changeNumber()
        })
        binding.submitButton.setOnClickListener(View.OnClickListener { v ->
            ViewUtils.hideKeyboard(this, v)
            viewModel.onSubmitCode(runner.id)
        })
        binding.resendCodeButton.setOnClickListener(View.OnClickListener { v ->
            viewModel.onRequestCode(runner.id)
        })
        // A null pin is passed on as an empty string, so the view model always receives a non-null
        // value.
        binding.pinView.setOnCompleteListener { _, pin ->
            viewModel.setPin(pin ?: "")
        }
        // Seeds the view model with the phone number stored on the runner, before any change the
        // user may make.
        viewModel.onPhoneNumberUpdated(runner.id, runner.phone)
    }

    private fun changeNumber() {
        val fragment = ChangeNumberFragment.newInstance(runner.id)
        addFragmentWithOptions(fragment, "ChangeNumberFragment", false, true)

        // Hiding the verification layout leaves the fragment shown on its own until
        // showVerifyNumberLayout restores it.
        binding.verifyNumberLayout.visibility = View.GONE
    }

    override fun onNumberChanged(phoneNumberDigitsOnly: String) {
        showVerifyNumberLayout()
        // The fragment supplies the new number as digits only, and it replaces the stored phone
        // number for this flow.
        viewModel.onPhoneNumberUpdated(runner.id, phoneNumberDigitsOnly)
        Toast.makeText(this, R.string.update_in_the_background, Toast.LENGTH_LONG).show()
    }

    private fun startBackgroundTransition() {
        // Uses the platform medium animation duration for the fade.
        val transitionTime = getResources().getInteger(android.R.integer.config_mediumAnimTime)

        val tIn = ContextCompat.getDrawable(this, R.drawable.background_top)
        val tOut = ContextCompat.getDrawable(this, R.drawable.verify_number_background_bottom)
        val transitionDrawable =
            TransitionDrawable(arrayOf(tIn, tOut))
        // Cross-fading fades the first layer out while the second fades in, instead of drawing the
        // second over an opaque first.
        transitionDrawable.isCrossFadeEnabled = true
        binding.backgroundImageview.setImageDrawable(transitionDrawable)

        // Resetting first makes the transition always start from the top background, whatever
        // state the drawable was in.
        transitionDrawable.resetTransition()
        transitionDrawable.startTransition(transitionTime)
    }

    private fun showErrorDialog(event: ConfirmCodeResult.ConfirmCodeError) {
        // The dialog is built from the error's exception and has a single OK action whose handler
        // does nothing, so tapping it only dismisses the dialog.
        val errorDialog = SimpleFavorDialog.Builder(this, event.exception)
            .addAction(
                SimpleFavorDialog.Action(
                    getString(R.string.okay),
                    {},
                    true
                )
            )
            .setCancelable2(true)
            .build()
        errorDialog.show()
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden control's space, so the layout does not shift
     * when states change.
     */
    private fun renderUiState(verifyNumberUi: VerifyNumberUiState) {
        binding.msg.text = verifyNumberUi.subHeader.resolveText()
        binding.pinView.visibility =
            if (verifyNumberUi.isPinEnabled) View.VISIBLE else View.INVISIBLE
        binding.resendCodeButton.visibility =
            if (verifyNumberUi.isResendCodeEnabled) View.VISIBLE else View.INVISIBLE
        binding.submitButton.visibility =
            if (verifyNumberUi.isSubmitButtonVisible) View.VISIBLE else View.INVISIBLE
    }
}
