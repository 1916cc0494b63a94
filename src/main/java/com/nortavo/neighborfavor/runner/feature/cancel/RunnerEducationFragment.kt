/*
 * Shows a cancel-flow education screen built from an Announcement passed in the fragment
 * arguments. onCreate reads the announcement and its contact options, onCreateView inflates the
 * layout and binds views with ButterKnife, and onViewCreated fills the icon, texts and two
 * buttons. The primary button records an analytics event and hands control to the host activity
 * through RunnerEducationFragmentListener, which onAttach requires. The secondary button records
 * an event and opens a ContactOptionsFragment with options filtered by the activity-scoped
 * CancelViewModel, or shows a toast when there are none.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.extensions.inflateLayout
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displays runner education content from an announcement, with a primary and a secondary action.
 */
@AndroidEntryPoint
class RunnerEducationFragment : Hilt_RunnerEducationFragment(), ContactOptionsFragment.ContactOptionListener {
    companion object {
        private const val KEY_ANNOUNCEMENT = "key_announcement"
        const val LISTENER_CLASS_NAME = "RunnerEducationFragmentListener"

        /**
         * The announcement is stored as a Serializable argument under KEY_ANNOUNCEMENT, and
         * onCreate reads it back under the same key, so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(announcement: Announcement): RunnerEducationFragment {
            val args = Bundle().apply {
                putSerializable(KEY_ANNOUNCEMENT, announcement)
            }
            return RunnerEducationFragment().apply {
                arguments = args
            }
        }
    }

    interface RunnerEducationFragmentListener {
        fun onPrimaryActionRequested()
    }

    @BindView(R.id.announcement_icon)
    lateinit var iconImageView: ImageView

    @BindView(R.id.announcement_title)
    lateinit var title: TextView

    @BindView(R.id.announcement_subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.env_action_btn)
    lateinit var primaryButton: Button

    @BindView(R.id.how_it_works_btn)
    lateinit var secondaryButton: Button

    /**
     * activityViewModels returns the host activity's CancelViewModel, so favorId and
     * cancelReasonId come from state the activity already holds.
     */
    private val viewModel: CancelViewModel by activityViewModels()
    private lateinit var fragmentListener: RunnerEducationFragmentListener

    override fun getScreenId(): String = "runner_education"
    private var announcement: Announcement? = null
    private var contactOptions: List<ContactOption>? = null
    private var contactOptionsFragment: ContactOptionsFragment? = null

    private fun bindIconImage() {
        // When the URL is null or empty, nothing is loaded and the image view keeps whatever the
        // layout gives it.
        if (!announcement?.iconUrl.isNullOrEmpty()) {
            val iconUrlText: String = announcement?.iconUrl.toString()
            // The same pixel size is used for width and height, so the URL asks for a square image
            // sized to the circle avatar dimension.
            val imageSize = resources.getDimensionPixelSize(R.dimen.circle_avatar_size)
            val resizedImageUrl = ImageUrlResizer.resizeUrl(iconUrlText, imageSize, imageSize)

            Picasso.get().load(resizedImageUrl).placeholder(R.drawable.ic_money_throwing_sad).into(iconImageView)
        }
    }

    /**
     * The primary button calls this with (false, true) and the secondary button with (true,
     * false), so each analytics event records which button was pressed.
     */
    private fun requestContact(contactCustomer: Boolean, isPrimaryButton: Boolean) {
        sendAnalyticsEvent { category: String?, type: String?, subtab: String?, screenId: String? ->
            runnerAnalyticsManager.trackCancelDetails(
                this, category, type, subtab!!, screenId!!, viewModel.favorId,
                viewModel.cancelReasonId, contactCustomer, isPrimaryButton
            )
        }
    }

    private fun bindPrimaryButton() {
        // If there is no primary action, the button becomes INVISIBLE and keeps its layout space,
        // but it still gets the click listener below.
        announcement?.primaryAction?.let {
            primaryButton.text = it.displayTitle
        } ?: run {
            primaryButton.visibility = View.INVISIBLE
        }
        primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
    }

    private fun onPrimaryButtonClick(view: View) {
        requestContact(false, true)
        fragmentListener.onPrimaryActionRequested()
    }

    private fun bindSecondaryButton() {
        announcement?.secondaryAction?.let {
            secondaryButton.text = it.displayTitle
        } ?: run {
            secondaryButton.visibility = View.INVISIBLE
        }
        secondaryButton.setOnClickListener { onSecondaryButtonClick(it) }
    }


    private fun onSecondaryButtonClick(view: View) {
        requestContact(true, false)
        val options = contactOptions
        if (!options.isNullOrEmpty()) {
            // The options are filtered and the dialog fragment is built only on the first click,
            // and later clicks show that same instance again.
            if (contactOptionsFragment == null) {
                val filteredOptions = viewModel.filterContactOptions(options)
                contactOptionsFragment = ContactOptionsFragment.newInstance(filteredOptions)
            }
            contactOptionsFragment?.show(
                childFragmentManager, "RunnerEducationFragment"
            )
        } else {
            // Reached when contactOptions is null or empty, for example when the announcement had
            // no options or only null entries.
            Toast.makeText(context, R.string.contact_us_no_options, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time with ClassCastException when the host activity does not implement
        // the listener, so onPrimaryButtonClick can use fragmentListener without a check.
        fragmentListener = activity as? RunnerEducationFragmentListener
            ?: throw ClassCastException("Activity must implement $LISTENER_CLASS_NAME")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            announcement = it.getSerializable(KEY_ANNOUNCEMENT) as? Announcement
            // filterNotNull drops null entries, and contactOptions stays null if the announcement
            // or its option list is null.
            contactOptions = announcement?.contactOptions?.filterNotNull()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = container?.inflateLayout(R.layout.fragment_runner_education)?.apply {
        ButterKnife.bind(this@RunnerEducationFragment, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindIconImage()
        title.text = announcement?.title
        subtitle.text = announcement?.description
        bindPrimaryButton()
        bindSecondaryButton()
    }

    /**
     * Called by ContactOptionsFragment when the user picks an option, and the chosen option is
     * handed to ContactOptionActions together with this fragment's context.
     */
    override fun onContactOptionSelected(contactOption: ContactOption) {
        ContactOptionActions.dispatchContactOption(context, contactOption)
    }

}
