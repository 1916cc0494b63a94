/*
 * Shows the first question of the CancelReasonDetails from its arguments as radio options and
 * reveals the comments box once one is chosen. The primary button opens a confirmation sheet, and
 * on confirm the fragment builds a CancelFavorRequest for the activity-scoped CancelViewModel.
 * LoaderObserver watches cancelFavorResponse through the activity's overlay loader: success goes
 * to the host's CancelSuccessListener, and errors become an announcement or a dialog. The host
 * must implement CancelSuccessListener and be a CancelFavorReasonActivity. A global layout
 * listener on the activity's content root detects the soft keyboard and scrolls down when it
 * opens.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.extensions.getFirstWarning
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelDetails
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelFavorRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.Answer
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.Questions
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.FavorRadioGroup
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog

class RunnerOutcomeFragment : Hilt_RunnerOutcomeFragment(), CancelFavorConfirmBottomSheet.ConfirmListener,
    CancelSuccessListener, FavorRadioGroup.SelectionListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Created on the first button press and reused for later presses.
     */
    private var cancelFavorConfirmBottomSheet: CancelFavorConfirmBottomSheet? = null

    @BindView(R.id.scroll_view) lateinit var scrollView: ScrollView
    @BindView(R.id.title_view) lateinit var title: TextView
    @BindView(R.id.favor_radio_group) lateinit var favorRadioGroup: FavorRadioGroup
    @BindView(R.id.comments_group) lateinit var commentsGroup: Group
    @BindView(R.id.comments_view) lateinit var commentsView: CommentsView
    @BindView(R.id.primary_btn) lateinit var primaryButton: Button
    /**
     * Read from arguments in onCreate; stays null when the fragment has no arguments.
     */
    private var cancelReasonDetails: CancelReasonDetails? = null
    /**
     * First entry of cancelReasonDetails.questions, or null when that list is null or empty; its
     * answers back the radio options.
     */
    private var firstQuestion: Questions? = null
    /**
     * Set at confirm time by looking up the radio group's selected index in the first question's
     * answers.
     */
    private var selectedAnswer: Answer? = null
    /**
     * Set in onViewCreated; turns the hidden height from pixels into dp in onGlobalLayout.
     */
    private var screenDensity = 0f
    /**
     * Last keyboard visibility seen by onGlobalLayout; null until the first layout pass, so that
     * pass always counts as a change.
     */
    private var previousIsVisibleValue: Boolean? = null
    /**
     * First child of the activity's content view, not the view from onCreateView; set in
     * onViewCreated and watched for layout changes.
     */
    private lateinit var rootView: View
    /**
     * Host context, cast in onAttach; receives onCancelSuccess after a successful cancel.
     */
    private var cancelFavorRequestSuccessListener: CancelSuccessListener? = null
    private val viewModel: CancelViewModel by activityViewModels()
    private lateinit var overlayStatefulLoader: OverlayStatefulLoader
    private val screenId = "runner_outcome"

    override fun getScreenId2(): String {
        return screenId
    }

    /**
     * Adds one option per answer at text size 14, in list order, so option positions match the
     * answer indices that onConfirm reads back. Does nothing when there is no first question.
     */
    private fun applyAnswerTextSizes() {
        if (firstQuestion != null) {
            for (answer in firstQuestion!!.answers.orEmpty()) {
                favorRadioGroup.addOption(answer.title, 14f)
            }
        }
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; the
        // fallback error text goes to the loader observer.
        viewModel.cancelFavorResponse.observe(viewLifecycleOwner,
            LoaderObserver(overlayStatefulLoader, lifecycle, getString(R.string.error_something_wrong)))
    }

    private fun showError(throwable: Throwable) {
        // An announcement on the throwable's first warning takes priority; otherwise the parsed
        // error response is shown in a simple dialog.
        val announcement = throwable.getFirstWarning()?.announcement
        if (announcement != null) {
            announcement.showActions(requireContext())
        } else {
            SimpleFavorDialog.Builder(activity, throwable.parseErrorResponse()).build().show()
        }
    }

    private fun notifySuccess() {
        onCancelSuccess()
    }

    /**
     * When keyboard pops up for a comment box, always scroll to the bottom of the screen.
     * @param isVisible The visibility of keyboard on the screen.
     */
    private fun scrollOnKeyboardVisible(isVisible: Boolean) {
        // Posted so the scroll runs after the pending layout pass, once the scroll view has its
        // new size.
        if (isVisible) scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private fun showConfirmSheet(view: View?) {
        if (cancelFavorConfirmBottomSheet == null) {
            cancelFavorConfirmBottomSheet = CancelFavorConfirmBottomSheet(requireContext())
        }
        cancelFavorConfirmBottomSheet?.setListener(this)
        cancelFavorConfirmBottomSheet?.show()
    }

    private fun bindTitle() {
        title.text = cancelReasonDetails?.questions?.getOrNull(0)?.title
    }

    override fun onConfirm() {
        val cancelFavorRequest: CancelFavorRequest
        // Index -1 means no option was chosen, so only the reason id is sent, with an empty
        // comment and no details. Otherwise the chosen answer's id and type go with the typed
        // comments; choosing the second option, for example, sends answers[1].
        cancelFavorRequest = if (favorRadioGroup.selectedIndex == -1) {
            CancelFavorRequest(viewModel.cancelReasonId, "", emptyList())
        } else {
            selectedAnswer = firstQuestion?.answers?.get(favorRadioGroup.selectedIndex)
            CancelFavorRequest(
                viewModel.cancelReasonId, commentsView.comments,
                listOf(
                    CancelDetails(
                        selectedAnswer?.id,
                        selectedAnswer?.type)
                    ))
        }
        viewModel.cancelFavor(cancelFavorRequest)
    }

    override fun onSelectionMade() {
        commentsGroup.visibility = View.VISIBLE
    }

    /**
     * Both success paths end here and pass the event on to the host.
     */
    override fun onCancelSuccess() {
        cancelFavorRequestSuccessListener?.onCancelSuccess()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException unless the host is CancelFavorReasonActivity; its overlay
        // loader must be taken before observing starts.
        val activity = requireActivity() as CancelFavorReasonActivity
        overlayStatefulLoader = activity.overlayStatefulLoader
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails with ClassCastException unless the host context implements
        // CancelSuccessListener.
        cancelFavorRequestSuccessListener = context as? CancelSuccessListener
            ?: throw ClassCastException("Parent Fragment must implement " +
                "CancelFavorRequestSuccessListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The key must match the one written by newInstance.
            cancelReasonDetails = args.getSerializable("key_cancel_reason_details") as CancelReasonDetails
            firstQuestion = cancelReasonDetails?.questions?.getOrNull(0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null leaves the fragment without a view, so onViewCreated is not called.
        if (container == null) return null
        // This local shadows the rootView field; ButterKnife binds the @BindView fields from this
        // inflated layout.
        val rootView = container.inflateLayout(R.layout.fragment_runner_outcome_cancel)
        if (rootView != null) {
            ButterKnife.bind(this, rootView)
        } else return null
        return rootView
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight: Int = rootView.rootView.height
        // The hidden height is the root height minus the visible frame, and above 200 dp it counts
        // as the keyboard being open. For example, a 2400 px screen with 1500 px visible at
        // density 3 gives 900 / 3 = 300 dp, so the keyboard counts as visible.
        val keypadHeight = screenHeight - (rect.bottom - rect.top)
        val isVisible = keypadHeight / screenDensity > 200
        // Only a change in visibility leads to a scroll check, so repeated layout passes with the
        // keyboard open don't scroll again.
        if (previousIsVisibleValue == null || previousIsVisibleValue != isVisible) {
            previousIsVisibleValue = isVisible
            scrollOnKeyboardVisible(previousIsVisibleValue!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view height of this view is compared with the visible window frame in
        // onGlobalLayout.
        rootView = (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val viewTreeObserver = rootView.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)
        screenDensity = requireActivity().resources.displayMetrics.density
        // Missing questions only trigger a toast; the screen still binds, with no title and no
        // options.
        if (cancelReasonDetails?.questions.isNullOrEmpty()) {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
        bindTitle()
        applyAnswerTextSizes()
        favorRadioGroup.setListener(this)
        primaryButton.setOnClickListener { view2: View ->
            showConfirmSheet(view2)
        }
    }

    override fun onDestroyView() {
        // Guarded because rootView is set only in onViewCreated, which does not run when
        // onCreateView returns null.
        if (::rootView.isInitialized) rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    /**
     * Passes cancelFavorResponse states to the overlay loader and to this fragment's success and
     * error handling.
     */
    private inner class LoaderObserver(
        loader: OverlayStatefulLoader,
        lifecycle: Lifecycle,
        s: String
    ) : StatefulLoaderObserver<Favor>(loader, lifecycle, s) {
        /**
         * Returns a completed TerminalState with a check image for a success state and null for
         * every other state.
         */
        override fun mapError(response: LoadState<out Favor>): TerminalState? {
            return when (response) {
                is LoadState.SuccessState<*> -> TerminalState(R.drawable.food_literacy_onboarding_check,
                    getString(R.string.common_complete))
                else -> null
            }
        }

        /**
         * Success notifies the host, both error states go to showError, and other states are
         * ignored here.
         */
        override fun onContent(response: LoadState<out Favor>) {
            when (response) {
                is LoadState.SuccessState<*> -> notifySuccess()
                is LoadState.ErrorState -> showError(response.error)
                is LoadState.VndErrorState -> showError(response.cause)
                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "RunnerOutcomeFragment"
        /**
         * Stores the details under the key that onCreate reads back.
         */
        fun newInstance(cancelReasonDetails: CancelReasonDetails): RunnerOutcomeFragment {
            val runnerOutcomeFragment = RunnerOutcomeFragment()
            val args = Bundle()
            args.putSerializable("key_cancel_reason_details", cancelReasonDetails)
            runnerOutcomeFragment.arguments = args
            return runnerOutcomeFragment
        }
    }
}
