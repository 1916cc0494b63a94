/*
 * Shows a screen where the user picks a reason and optionally adds comments to return a favor,
 * then passes both to a view model. onCreate inflates the binding, wires the toolbar close button
 * and the submit button, and starts two collectors that run only while the activity is started.
 * One collector handles view state (loading, load failure, reason list); the other handles
 * one-shot events from submission. Submitting shows the progress bar and blocks touches, and every
 * emission from either flow hides it first. A completed return reports RESULT_OK and finishes,
 * while the back path reports RESULT_CANCELED.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Reason
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import app.flow.CoroutineLauncher.launchTask
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ReturnFavorBinding
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ReturnFavorActivity : Hilt_ReturnFavorActivity() {

    private val viewModel: ReturnFavorViewModel by viewModels()
    private lateinit var binding: ReturnFavorBinding
    private var toolbar: MaterialToolbar? = null

    companion object {
        /**
         * Puts the favor id under the "favor_id" extra and starts for a result with
         * RETURN_ITEMS_REQUEST_CODE, so the caller's result callback receives this screen's
         * outcome under that code.
         */
        fun start(activity: Activity, favorId: String) {
            Intent(activity, ReturnFavorActivity::class.java)
                    .putExtra("favor_id", favorId)
                    .also { activity.startActivityForResult(it, RETURN_ITEMS_REQUEST_CODE) }
        }

        const val RADIO_BUTTON_TEXT_SIZE = 14f
        const val RETURN_ITEMS_REQUEST_CODE = 1045
    }

    /**
     * The toolbar close button also routes here, so closing and pressing back both report
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReturnFavorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = setupToolbar(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_dialog_x)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.returnFavorSubmit.setClickAction {
            submitReturnFavor()
        }
        // Both collectors are started once here, and repeatOnLifecycle restarts them each time the
        // activity comes back to STARTED.
        subscribeToUIState()
        subscribeToEvents()
    }

    override fun getScreenId2() = null

    override fun getLayoutResId() = R.layout.return_favor

    // While loading, the window ignores touches
    private fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // The flag is passed as both value and mask, so only the touch bit changes and other
            // window flags stay as they were.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * Buttons are appended in list order, so the selected index sent on submit is a position in
     * this list. A later success emission, as on each restart, adds none again.
     */
    private fun showReturnReasons(reasons: List<Reason>) {
        if (binding.returnReasonsRadioGroup.childCount > 0) return
        for (reasonId in reasons) {
            binding.returnReasonsRadioGroup.addOption(reasonId.reasonText, RADIO_BUTTON_TEXT_SIZE)
        }
    }
    /**
     * A failed load ends the screen, since there are no reasons to choose from.
     */
    private fun onLoadFailed(throwable: Throwable) {
        LogHelper.logThrowable("TellUsIssueActivity", throwable)
        ToastUtils.makeIconToast(this, R.string.fatal_error, true).show()
        finish()
    }

    private fun submitReturnFavor() {
        showProgress(true)
        // No validation happens here; a missing reason or comment comes back as the
        // ShowSelectAReasonError or ShowEnterCommentsError event, which also hides the progress
        // bar.
        viewModel.onSubmitButtonClicked(
                binding.returnReasonsRadioGroup.selectedIndex,
            binding.returnFavorAdditionalComments.editText?.text.toString(),
        )

        ViewUtils.hideKeyboard(this, binding.progressBar)
    }
    /**
     * The dialog has a single action that only dismisses it and can also be cancelled, so the user
     * stays on the screen and can submit again.
     */
    private fun showErrorDialog(throwable: Throwable) {
        SimpleFavorDialog
                .Builder(this, UiException(getString(R.string.error_unexpected_error), throwable))
                .addAction(SimpleFavorDialog.Action(getString(R.string.cancel_dialog), {}, true))
                .setCancelable(true)
                .build()
                .show()
    }

    private fun subscribeToEvents() {
        lifecycleScope.launchTask {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress bar is hidden before any event is handled, so a failed or rejected
                // submit leaves the screen touchable again.
                viewModel.events
                        .collectLatest { state ->
                            showProgress(false)
                            when (state) {
                                is ReturnPelteRel.UnableToReturnFavorError -> showErrorDialog(state.returnFavorException)
                                ReturnPelteRel.ShowSelectAReasonError -> {
                                    Snackbar.make(binding.returnFavorAdditionalComments, getString(R.string.return_reason_request_error), Snackbar.LENGTH_SHORT).show()
                                }
                                ReturnPelteRel.ShowEnterCommentsError -> {
                                    Snackbar.make(binding.returnFavorAdditionalComments, getString(R.string.additional_comments_error), Snackbar.LENGTH_SHORT).show()
                                }
                                ReturnPelteRel.ReturnFavorComplete -> {
                                    // RESULT_OK tells the caller, under RETURN_ITEMS_REQUEST_CODE,
                                    // that the return went through.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                                ReturnPelteRel.NoInternetConnectionError -> {
                                    ToastUtils.makeIconToast(this@ReturnFavorActivity, R.string.error_internet_unavailable, true).show()
                                }
                                ReturnPelteRel.NoLocationDataError -> {
                                    ToastUtils.makeIconToast(this@ReturnFavorActivity, R.string.arg_invalid_start_time, true).show()
                                }
                            }
                        }
            }
        }
    }
    private fun subscribeToUIState() {
        lifecycleScope.launchTask {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState
                        .collectLatest { state ->
                            showProgress(false)
                            when (state) {
                                is ViewLoading -> showProgress(true)
                                is ReturnFavorViewStateError -> onLoadFailed(state.returnFavorException)
                                is ReturnFavorViewStateSuccess -> showReturnReasons(state.reasons)
                            }
                        }
            }
        }
    }
}
