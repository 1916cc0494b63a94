/*
 * Collects free-text comments for a cancellation reason that was already chosen, then submits the
 * favor cancellation through the CancelViewModel it shares with the activity. newInstance stores
 * the CancelReasonDetails in the arguments, onCreate reads them back, and onViewCreated shows
 * their title and wires up the submit button. onActivityCreated takes the host's
 * OverlayStatefulLoader and then observes cancelFavorResponse, so a result becomes either a
 * failure dialog or a call to the CancelSuccessListener captured in onAttach. The host must be a
 * CancelFavorReasonActivity that also implements CancelSuccessListener, or attach and activity
 * setup throw.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.getFirstWarning
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.extensions.showDialog
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelFavorRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdditionalCommentsFragment : Hilt_AdditionalCommentsFragment() {

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.commentsView)
    lateinit var commentsView: CommentsView

    @BindView(R.id.submitButton)
    lateinit var submitButton: Button

    /**
     * Scoped to the host activity, so cancelReasonId and cancelFavorResponse belong to the same
     * instance the activity's other fragments see.
     */
    private val viewModel: CancelViewModel by activityViewModels()
    private var cancelReasonDetails: CancelReasonDetails? = null
    override fun getScreenId(): String = "cancel_additional_comments"
    private lateinit var overlayStatefulLoader: OverlayStatefulLoader
    private var cancelFavorRequestSuccessListener: CancelSuccessListener? = null

    private fun submitCancellation() {
        val comments = commentsView.comments
        // cancellationDetails is always sent empty here; only the reason id and the typed comments
        // carry information.
        val cancelFavorRequest = CancelFavorRequest(
            reasonId = viewModel.cancelReasonId,
            comments = comments,
            cancellationDetails = emptyList()
        )
        viewModel.cancelFavor(cancelFavorRequest)
    }

    private fun observeResponses() {
        // Tied to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        viewModel.cancelFavorResponse.observe(
            viewLifecycleOwner,
            object : StatefulLoaderObserver<Favor>(overlayStatefulLoader, lifecycle) {
                override fun onContent(resultsToShow: LoadState<out Favor>) {
                    // Both error shapes end in the same dialog path, a success of any type
                    // notifies the host, and loading states do nothing in this method.
                    when (resultsToShow) {
                        is LoadState.ErrorState -> showFailure(resultsToShow.error)
                        is LoadState.VndErrorState -> showFailure(resultsToShow.cause)
                        is LoadState.SuccessState<*> -> notifyCancelSucceeded()
                        is LoadState.LoadingState -> {}
                    }
                }
            }
        )
    }

    private fun showFailure(throwable: Throwable) {
        // A server warning that carries an announcement wins over the generic message: a failure
        // whose first warning has an announcement shows only that announcement dialog.
        val warning = throwable.getFirstWarning()
        val announcement: Announcement? = warning?.announcement
        if (announcement != null) {
            announcement.showDialog(requireContext())
        } else {
            val errorMessage = throwable.parseErrorResponse()
            SimpleFavorDialog.Builder(activity, errorMessage)
                .build()
                .show()
        }
    }

    private fun notifyCancelSucceeded() {
        cancelFavorRequestSuccessListener?.onCancelSuccess()
    }

    private fun bindCancelReasonTitle() {
        title.text = cancelReasonDetails?.title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // Must be assigned before observeResponses, which hands this loader to the observer; the
        // cast throws if the host is a different activity.
        overlayStatefulLoader = (activity as CancelFavorReasonActivity).overlayStatefulLoader
        observeResponses()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so notifyCancelSucceeded never meets a missing listener; the safe
        // cast turns a wrong host into the ClassCastException below.
        cancelFavorRequestSuccessListener = context as? CancelSuccessListener
            ?: throw ClassCastException("Parent Fragment must implement CancelFavorRequestSuccessListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a non-null type, so arguments that lack this key, as in a fragment
            // not made by newInstance, make this line throw.
            cancelReasonDetails = (it.getSerializable("key_cancel_reason_details") as CancelReasonDetails)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when there is no container; otherwise it binds the inflated layout so
        // the @BindView fields are ready before onViewCreated.
        return container?.inflateLayout(R.layout.layout_additional_comments)?.also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCancelReasonTitle()
        submitButton.setOnClickListener {
            submitCancellation()
        }
    }

    companion object {

        fun newInstance(cancelReasonDetails: CancelReasonDetails): AdditionalCommentsFragment {
            return AdditionalCommentsFragment().also {
                val bundle = Bundle()
                bundle.putSerializable("key_cancel_reason_details", cancelReasonDetails)
                it.arguments = bundle
            }
        }
    }
}
