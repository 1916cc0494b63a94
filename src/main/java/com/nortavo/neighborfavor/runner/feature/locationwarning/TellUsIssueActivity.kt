/*
 * Lets the user pick a reason why a favor's delivery location is a problem, add optional comments
 * and submit the answer. It is launched for a result with a favor id, and it loads that favor
 * through favorRepository whenever the activity is started. A successful load fills the toolbar,
 * icon, texts, reason options and primary button from the favor's locationIssueReasons. Picking an
 * option shows the comments area and enables the button. Pressing the button logs an analytics
 * event, passes the chosen reason id and comment to LocationWarningManager, sets the success
 * result code and finishes. A load error logs the throwable, shows a toast and closes the screen.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.LocationIssueReasons
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.request.LocationIssue
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.ToastUtils
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup
import com.squareup.picasso.Picasso
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CancelCommentsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onStart

@AndroidEntryPoint
class TellUsIssueActivity : Hilt_TellUsIssueActivity(), FavorRadioGroup.SelectionListener {
    companion object {
        /**
         * Request code that start passes to startActivityForResult; the caller pairs it with
         * LOCATION_ISSUE_SUCCESS_RESULT_CODE, which the primary button sets before finishing.
         */
        const val LOCATION_ISSUE_REQUEST_CODE = 10002
        const val LOCATION_ISSUE_SUCCESS_RESULT_CODE = 20002

        const val TAG = "TellUsIssueActivity"
        const val RADIO_BUTTON_TEXT_SIZE = 14F

        /**
         * Stores the id under "favor_id", the same key onCreate reads with requireNotNull, so an
         * intent without that extra makes onCreate throw.
         */
        fun start(activity: Activity, favorId: String) {
            val intent =
                Intent(activity, TellUsIssueActivity::class.java)
                    .putExtra("favor_id", favorId)

            activity.startActivityForResult(
                intent,
                LOCATION_ISSUE_REQUEST_CODE,
            )
        }
    }

    @Inject
    lateinit var locationCheckManager: LocationWarningManager

    /**
     * Set on each successful load and read by every UI helper through safe calls, so a favor
     * without reasons leaves the layout's own texts and icon in place.
     */
    private var locationIssueReasons: LocationIssueReasons? = null
    /**
     * Keeps reason options from being added twice when the favor flow emits success again after
     * collection restarts.
     */
    private var reasonOptionsAdded = false
    private lateinit var binding: CancelCommentsBinding
    private lateinit var currentFavor: Favor

    override fun getLayoutResId(): Int = R.layout.cancel_comments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CancelCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val favorID = requireNotNull(intent.getStringExtra("favor_id"))

        with(CoroutineLauncher) {
            lifecycleScope.launch {
                // Collection restarts each time the activity returns to STARTED, so the success
                // branch can run more than once for the same favor.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    favorRepository.getFavor(favorID).asFlow()
                        .onStart { setLoaderVisible(true) }
                        .collect { state ->
                            when (state) {
                                is LoadState.SuccessState -> {
                                    setLoaderVisible(false)

                                    // currentFavor is lateinit, and the click handler that reads
                                    // it is only installed by applyPrimaryButton below, so the
                                    // field is already set when the handler runs.
                                    currentFavor = state.data
                                    locationIssueReasons = currentFavor.locationIssueReasons

                                    bindToolbarNavigation()
                                    loadIcon()
                                    applyTitle()
                                    applySubtitle()
                                    populateReasonOptions()
                                    applyPrimaryButton()
                                }

                                is LoadState.ErrorState -> showLoadError(state.error)
                                LoadState.LoadingState -> setLoaderVisible(true)
                                is LoadState.VndErrorState -> showLoadError(state.cause)
                            }
                        }
                }
            }
        }

        // FavorRadioGroup calls onSelectionMade through this listener when the user picks an
        // option.
        binding.favorRadioGroup.setListener(this)
    }

    override fun onStart() {
        super.onStart()
        configureSystemBars()
    }

    override fun getAnalyticsScreenId() =
        AnalyticsScreenId.DELIVERY_LOCATION_CHECK

    /**
     * This is the only place the primary button is enabled, so nothing can be submitted until an
     * option is chosen.
     */
    override fun onSelectionMade() {
        binding.commentsGroup.visibility = View.VISIBLE
        binding.primaryButton.isEnabled = true
    }

    private fun populateReasonOptions() {
        // The flag is set inside the loop, so a null or empty reasons list leaves it false and a
        // later emission tries again.
        if (reasonOptionsAdded) return
        locationIssueReasons?.reasons?.forEach { reason ->
            binding.favorRadioGroup.addOption(reason.reason, RADIO_BUTTON_TEXT_SIZE)
            reasonOptionsAdded = true
        }
    }

    private fun loadIcon() {
        val iconUrl = locationIssueReasons?.iconUrl
        if (iconUrl != null) {
            val imageSize = resources.getDimensionPixelSize(R.dimen.icon_size_48dp)

            Picasso.get()
                .load(ImageUrlResizer.resizeUrl(iconUrl, imageSize, imageSize))
                .placeholder(R.drawable.favor_runner_avatar)
                .into(binding.icon)
        }
    }

    private fun showLoadError(throwable: Throwable) {
        LogHelper.logThrowable(TAG, throwable)
        ToastUtils.makeIconToast(
            this,
            R.string.error,
            true,
        ).show()
        finish()
    }

    private fun applySubtitle() {
        val subtitle = locationIssueReasons?.subtitle
        if (subtitle != null) binding.subtitle.text = subtitle
    }

    private fun applyTitle() {
        val title = locationIssueReasons?.title
        if (title != null) binding.title.text = title
    }

    private fun applyPrimaryButton() {
        val title = locationIssueReasons?.actionButtonTitle
        if (title != null) binding.primaryButton.text = title
        // Disabled each time a favor loads, until onSelectionMade enables it again.
        binding.primaryButton.isEnabled = false

        binding.primaryButton.setOnClickListener { view ->
            val checkedIndex = binding.favorRadioGroup.selectedIndex

            // The favor id travels as an extra analytics parameter so the press event can be tied
            // to a favor.
            val params = Bundle().apply { putString("favor_id", currentFavor.favorId) }
            firebaseAnalyticsPlatform.logEvent2(
                analyticsScreenId = getAnalyticsScreenId(),
                analyticsElement = AnalyticsElement(
                    AnalyticsElementId.TELL_US_ISSUE_CTA,
                    AnalyticsEventId.TELL_US_ISSUE_PRESS,
                ),
                extraParameters = params,
            )

            // checkedIndex is read as a position in reasons, which matches the order in which
            // populateReasonOptions added the options. If reasons is null nothing is saved, but
            // the result code is still set and the activity finishes.
            locationIssueReasons?.reasons?.get(checkedIndex)?.let { locationIssueReason ->
                val locationIssue = LocationIssue(
                    locationIssueReason.id,
                    binding.commentsView.comments,
                )

                locationCheckManager.saveLocationIssueAnswer(
                    currentFavor.favorId,
                    locationIssue,
                )
            }

            // The success code is returned whenever the button is pressed, whether or not an
            // answer was saved.
            setResult(LOCATION_ISSUE_SUCCESS_RESULT_CODE)
            finish()
        }
    }

    private fun bindToolbarNavigation() =
        binding.toolbar.setNavigationOnClickListener(::closeOnNavigate)

    private fun closeOnNavigate(view: View) {
        finish()
    }

    private fun setLoaderVisible(show: Boolean) {
        // The loader is shown with an empty message, so only the progress indicator appears.
        if (show) binding.overlayLoader.showLoading("") else binding.overlayLoader.hide()
    }
}
