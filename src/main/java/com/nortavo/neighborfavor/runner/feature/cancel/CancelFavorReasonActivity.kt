/*
 * Runs the cancel-reason step of cancelling a favor. It reads the title, favor ID and reason ID
 * from the launching intent, closes with a toast if either ID is empty, and otherwise asks
 * CancelViewModel for the reason details. The observer on the view model's LiveData drives the
 * embedded loader. On success it stores the details and shows either an education fragment or an
 * additional-comments fragment. On error it shows a retry state. When the education fragment asks
 * for its primary action, an outcome fragment goes on the back stack, and a cancel-success
 * callback finishes with RESULT_RELOAD_FAVOR.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.nortavo.neighborfavor.runner.extensions.hideKeyboard
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelFavorReasonActivity : Hilt_CancelFavorReasonActivity(), RunnerEducationFragment.RunnerEducationFragmentListener, CancelSuccessListener {

    @BindView(R.id.fragment_container)
    lateinit var fragmentContainer: ViewGroup

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.stateful_loader)
    lateinit var embeddedStatefulLoader: EmbeddedStatefulLoader

    @BindView(R.id.full_screen_stateful_loader)
    lateinit var overlayStatefulLoader: OverlayStatefulLoader

    private val viewModel: CancelViewModel by viewModels()

    // Favor ID
    override fun getEventName(): String = favorID
    override fun getScreenId(): String = "runner_cancel_reason"

    private lateinit var favorID: String
    private lateinit var toolbarTitle: String

    /**
     * Assigned only in successStateOf, so the outcome step relies on the details having loaded
     * first.
     */
    private lateinit var cancelReasonDetails: CancelReasonDetails
    private lateinit var cancelReasonId: String

    override fun getLayoutResId(): Int {
        return R.layout.activity_cancel_reason
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come before setupToolbar and observeViewModel, which use the bound views.
        ButterKnife.bind(this)

        // Missing extras become empty strings, so the emptiness checks below catch absent IDs; an
        // empty title is allowed.
        toolbarTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        favorID = intent.getStringExtra(EXTRA_FAVOR_ID) ?: ""
        cancelReasonId = intent.getStringExtra(EXTRA_CANCEL_REASON_ID) ?: ""

        // The favor ID is checked first, so if both IDs are missing only the favor-ID toast
        // appears. The early return keeps empty IDs out of the view model.
        if (favorID.isEmpty()) {
            ToastUtils.makeIconToast(this, R.string.cancel_error_missing_favor_id, true).show()
            LogHelper.logMessage("FavorId is missing")
            finish()
            return
        } else if (cancelReasonId.isEmpty()) {
            ToastUtils.makeIconToast(this, R.string.cancel_error_missing_reason_id, true).show()
            LogHelper.logMessage("ReasonId is missing")
            finish()
            return
        }

        setupToolbar()

        // The IDs go to the view model before observing and fetching, so the first request and any
        // retry use them.
        viewModel.favorId = favorID
        viewModel.cancelReasonId = cancelReasonId
        observeViewModel()

        // Both the first fetch and the error-state retry go through reloadReasonDetails.
        reloadReasonDetails()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the closing activity slides out to the right while the one beneath
        // stays still.
        overridePendingTransition(R.anim.stationary, R.anim.slide_out_to_right)
    }

    override fun onCancelSuccess() {
        // This result code is public so the caller can check it and reload the favor.
        setResult(RESULT_RELOAD_FAVOR)
        finish()
    }

    private fun reloadReasonDetails() {
        viewModel.fetchCancelReasonDetails(cancelReasonId)
    }

    /**
     * Shows the 'Additional Comment' step of cancelation.
     */
    private fun showAdditionalComments(cancelReasonDetails: CancelReasonDetails) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val addCommentsFragment: AdditionalCommentsFragment = AdditionalCommentsFragment.newInstance(cancelReasonDetails)
        // replace swaps out whatever step is in the container and adds no back-stack entry, so a
        // later successful reload replaces this fragment.
        fragmentTransaction.replace(R.id.fragment_container, addCommentsFragment)
        fragmentTransaction.commit()
    }

    /**
     * Shows the runner education step of cancelation.
     */
    private fun showEducation(announcement: Announcement) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val addCommentsFragment: RunnerEducationFragment = RunnerEducationFragment.newInstance(announcement)
        fragmentTransaction.replace(R.id.fragment_container, addCommentsFragment)
        fragmentTransaction.commit()
    }

    /**
     * Shows the outcome step of cancelation on top of the back stack.
     */
    private fun showCancelOutcome() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit, so popping the outcome
        // reverses the slide.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        // add, not replace, keeps the education fragment underneath. With the back-stack entry,
        // back removes the outcome and shows education again.
        fragmentTransaction.add(R.id.fragment_container, RunnerOutcomeFragment.newInstance(cancelReasonDetails)).addToBackStack("RunnerOutcomeFragment")
        fragmentTransaction.commit()
    }

    override fun onPrimaryActionRequested() {
        showCancelOutcome()
    }

    private fun observeViewModel() {
        viewModel.cancelReasonDetailsResponse.observe(
                this,
                object : StatefulLoaderObserver<CancelReasonDetails>(embeddedStatefulLoader, lifecycle) {
                    // Success maps to whatever successStateOf returns, which is null after it
                    // shows the next step. Error maps to the retry state, and every other state
                    // maps to null.
                    override fun mapError(response: LoadState<CancelReasonDetails>): TerminalState? {
                        return when (response) {
                            is LoadState.SuccessState -> successStateOf(response)
                            is LoadState.ErrorState -> errorStateOf()
                            else -> null
                        }
                    }

                    override fun onLoadingShown() {
                        // Clears the retry listener while loading so taps cannot start a second
                        // fetch.
                        embeddedStatefulLoader.setOnClickListener(null)
                    }
                }
        )
    }

    private fun errorStateOf(): TerminalState {
        // The retry listener is attached only when the error state is built, so tapping the loader
        // refetches only after a failure.
        embeddedStatefulLoader.setOnClickListener(retryClickListener)
        return TerminalState(
                icon = R.drawable.img_pink_navbell,
                message = getString(R.string.common_whoops),
                subtitle = getString(R.string.ga_event_action_taken_retry_favorlist_title)
        )
    }

    private val retryClickListener = View.OnClickListener {
        reloadReasonDetails()
    }

    private fun successStateOf(response: LoadState.SuccessState<CancelReasonDetails>): TerminalState? {
        this.cancelReasonDetails = response.data
        val announcement = cancelReasonDetails.announcement
        // The announcement chooses the step: details with an announcement show education, details
        // without one go straight to additional comments.
        if (announcement != null)
            showEducation(announcement)
        else
            showAdditionalComments(response.data)

        return null
    }

    private fun setupToolbar() {
        toolbar.title = toolbarTitle
        toolbar.setNavigationOnClickListener {
            // Hides the keyboard first so it does not stay open over the previous screen.
            toolbar.hideKeyboard()
            onBackPressed()
        }
    }

    companion object {

        private const val REQUEST_CANCEL_FAVOR = 10001
        const val RESULT_RELOAD_FAVOR = 20001

        private const val EXTRA_FAVOR_ID = "extra_favor_id"
        private const val EXTRA_CANCEL_REASON_ID = "cancel_reason_id"
        private const val EXTRA_TITLE = "title"

        /**
         * favorID may be null. A null extra reads back as "" in onCreate, so the activity closes
         * with the missing-favor-ID toast.
         */
        fun launch(activity: Activity, title: String, favorID: String?, cancelReasonId: String) {
            val intent = Intent(activity, CancelFavorReasonActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_FAVOR_ID, favorID)
            intent.putExtra(EXTRA_CANCEL_REASON_ID, cancelReasonId)

            val activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity,
                    R.anim.slide_in_from_right,
                    R.anim.stationary
            )

            // Starts for result so the caller receives RESULT_RELOAD_FAVOR. The enter animation
            // slides in from the right over a stationary caller.
            activity.startActivityForResult(intent, REQUEST_CANCEL_FAVOR, activityOptionsCompat.toBundle())
        }
    }
}
