/*
 * Shows a full-screen dialog where the user rates a session, and reports each interaction to
 * analytics tagged with the session's shift id. newInstance stores the response in the fragment
 * arguments, and onCreate reads it back and hands it to the view model, so the fragment must be
 * built through newInstance. The Compose screen reads its state from the view model and sends user
 * actions back through the callbacks given here. Submit and close both dismiss the dialog.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.views.MivaTraGroup
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.session.satisfaction.MivaTraResponse
import theme.TuxedoTheme

@AndroidEntryPoint
class MivaTraFragment : Hilt_MivaTraFragment(), Trackable {

    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker
    private val viewModel: MivaTraViewModel by viewModels()

//  Analytics
    override fun getScreenId2(): String = "session_score"

    override fun getContext2(): Activity = requireActivity()


    private fun buildAnalyticsBundle(): Bundle {
        val bundle = Bundle()
        // An empty string is used when the response or its shift is missing, so every event still
        // carries a shift_id key.
        val shiftId = viewModel.mivaTraResponse?.shift?.shiftId ?: ""
        bundle.putString("shift_id", shiftId)
        return bundle
    }

    private fun onCloseSelected() {
        trackCloseEvent()
        // Allowing state loss lets the close action dismiss the dialog even after the host has
        // saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onRatingChanged(rating: Int) {
        trackRatingEvent()
        viewModel.selectRating(rating)
    }

    private fun onSubmitSelected() {
        trackPressEvent()
        // The view model is told about the submit before dismissal, while the fragment and its
        // view model are still in place.
        viewModel.onSubmitSelected()
        dismissAllowingStateLoss()
    }

//    Tracking

    private fun trackCloseEvent() {
        analyticsInteractors.trackEvent(this, "session_score__close", null, buildAnalyticsBundle())
    }

    private fun trackRatingEvent() {
        analyticsInteractors.trackEvent(this, "session_score__rating", null, buildAnalyticsBundle())
    }


    private fun trackPressEvent() {
        analyticsInteractors.trackEvent(this, "session_score__press", null, buildAnalyticsBundle())
    }



    private fun trackScreenView() {
        // Called from onStart, so it fires again each time the dialog returns to the started
        // state, not just once.
        analyticsInteractors.trackAttributesEvent(this, buildAnalyticsBundle())

    }




    override fun getTheme(): Int = R.style.ThemeOverlay_Dialog_FullscreenDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException with this message when the arguments lack the response,
        // for example if the fragment was made without newInstance.
        val option =
            requireNotNull(arguments?.getParcelable<MivaTraResponse>(KEY_SESSION_SATISFACTION)) {
                "Missing Session Satisfaction Response"
            }
        viewModel.updateResponse(option)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            TuxedoTheme(darkTheme = false) {
                RunnerBackground {
                    // Rating, submit and close go through this fragment so they can be tracked
                    // first; chip and comment changes go straight to the view model and send no
                    // analytics event.
                    MivaTraGroup(
                        view.context.getString(R.string.rate_session_title),
                        viewModel.subtitle, viewModel.mivaTraState,
                        viewModel.ctaTitle,
                        viewModel.isCTAEnabled, ::onRatingChanged,
                        viewModel::onFeedbackChipsChanged,
                        viewModel::onCommentChanged, ::onSubmitSelected,
                        ::onCloseSelected,

                        )
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        trackScreenView()
        // The local copy lets the null checks apply to a stable value, and the window animation is
        // replaced so the dialog appears without animating.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_H5_Dialog_NoAnimation)
            }
        }
    }

    companion object {

        const val TAG = "tag:session_satisfaction"

        private const val KEY_SESSION_SATISFACTION = "key:session_satisfaction"

        /**
         * Packs the required response into the arguments that onCreate reads, so it is restored
         * along with the fragment.
         */
        fun newInstance(response: MivaTraResponse): MivaTraFragment {
            val fragment = MivaTraFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_SESSION_SATISFACTION, response)
            fragment.arguments = bundle
            return fragment
        }
    }
}
