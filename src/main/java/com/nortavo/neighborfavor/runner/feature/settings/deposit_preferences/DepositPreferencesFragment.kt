/*
 * Shows the user's deposit accounts and the options for adding one in a list, loads them through a
 * view model and reacts to taps on the rows. onCreate builds the view model from the injected
 * interactor and prepares the divider, onCreateView inflates and binds the views, and
 * onViewCreated connects the list and observes two LiveData streams. onStart asks for a refresh
 * every time the screen starts. The adapter calls back into the Listener overrides, which record
 * analytics and pass the tap to the view model. The view model's interaction events come back here
 * and either navigate, hand off to the host activity, or show a blocking announcement.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bankaccount.link.LinkBankAccountDestination
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.extensions.showActions
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferenceAdapter.DepositDividerItemDecoration
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesViewModel.InteractionEvent
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.LoadState.ErrorState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceElement
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.views.EmbeddedStatefulLoader
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navoptions.NavOptionsPresets

/**
 * The host activity must implement DepositPreferencesFragmentListener, which onAttach enforces.
 * The adapter takes this fragment as its listener when the fragment is constructed, before any
 * view exists.
 */
@AndroidEntryPoint
class DepositPreferencesFragment : Hilt_DepositPreferencesFragment(), DepositPreferenceAdapter.Listener {
    /**
     * ButterKnife fills this and recyclerView in onCreateView, so they are only usable between
     * that binding and unbind() in onDestroyView.
     */
    @BindView(R.id.embedded_stateful_loader)
    lateinit var embeddedStatefulLoader: EmbeddedStatefulLoader

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Hilt injects this before onCreate reads it to build the view model.
     */
    @Inject
    lateinit var interactor: DepositPreferencesInteractor

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    private var fragmentListener: DepositPreferencesFragmentListener? = null

    private lateinit var viewModel: DepositPreferencesViewModel

    /**
     * The adapter lives as long as the fragment, not as long as its view. Each new RecyclerView
     * gets it in onViewCreated, and onDestroyView detaches it again.
     */
    private val depositPreferencesAdapter : DepositPreferenceAdapter = DepositPreferenceAdapter(this)

    /**
     * Built once in onCreate and reused for every view the fragment creates. It is removed in
     * onDestroyView so that the next onViewCreated adds it to a fresh list.
     */
    private lateinit var itemDecoration : DepositDividerItemDecoration

    /**
     * Stays EMPTY until onCreateView binds, so calling unbind() before any binding does nothing.
     */
    private var unbinder: Unbinder = Unbinder.EMPTY

    /**
     * Attached to the loader only while the error state is shown. onLoadingShown removes it again,
     * so taps during loading do not start another refresh.
     */
    private val reloadClickListener = View.OnClickListener {
        viewModel.refreshPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance, before any view exists, so the observers in
        // onViewCreated and the refresh in onStart always find it.
        viewModel = DepositPreferencesViewModel.createViewModel(this, interactor);

        // The divider is inset on the left by the default component padding and drawn with the 2
        // dp neutral divider drawable.
        val dividerLeftPadding = resources.getDimensionPixelSize(R.dimen.component_padding_default)
        val dividerAboveSpacingDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_z_neutral_300_2_dp)!!

        itemDecoration = DepositDividerItemDecoration(dividerLeftPadding, dividerAboveSpacingDrawable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // FLAG_SECURE is set on the whole activity window, so the system keeps this content out of
        // screenshots and non-secure displays.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        val view1: View = inflater.inflate(R.layout.fragment_deposit_preferences, container, false)
        unbinder = ButterKnife.bind(this, view1)
        return view1
    }

    override fun onDestroyView() {
        // These steps run before unbind() while recyclerView still points at the old view. They
        // drop the fragment-scoped adapter and decoration so the discarded view no longer holds
        // them.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.adapter = null
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null for a host that does not implement the interface, which turns
        // into the ClassCastException below.
        fragmentListener = context as? DepositPreferencesFragmentListener
        if (fragmentListener == null) {
            throw ClassCastException("Must implement DepositPreferencesFragmentListener in DepositPreferencesFragment")
        }
    }

    override fun onStart() {
        super.onStart()
        // The host is told to hide itself each time the screen starts.
        if (fragmentListener != null) {
            fragmentListener?.setVisible(false)
        }

        // Runs on every start, not only the first, so the list reloads when the user comes back,
        // for example after linking a bank.
        viewModel.refreshPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = depositPreferencesAdapter
            addItemDecoration(itemDecoration)
        }

        // StatefulLoaderObserver drives the embedded loader through the load states and calls the
        // three hooks below. Content with null data leaves the current list unchanged.
        viewModel.depositPreferencesLiveData.observe(
            viewLifecycleOwner,
            object : StatefulLoaderObserver<ArrayList<DepositPreferenceElement>>(
                embeddedStatefulLoader, lifecycle) {
                override fun onContent(response: LoadState<out ArrayList<DepositPreferenceElement>>) {
                    response.getDataOrNull()?.let {
                        depositPreferencesAdapter.submitAccountList(it)
                    }
                }

                // An ErrorState tracks the id of the first warning, but only when the error body
                // parses and holds one. It then empties the list, arms tap-to-reload and returns
                // the server-error art and text. Any other state returns null.
                override fun mapError(response: LoadState<out ArrayList<DepositPreferenceElement>>): TerminalState? =
                    if (response is ErrorState) {
                        response.error.parseErrorResponse()
                            ?.getFirstWarning()
                            ?.id
                            ?.let { announcement -> trackWarningView(announcement) }

                        // Submit a blank list to clear recycler view on API error
                        depositPreferencesAdapter.submitAccountList(ArrayList())

                        embeddedStatefulLoader.setOnClickListener(reloadClickListener)
                        TerminalState(R.drawable.cloud_servererror_250, getString(R.string.error_state_title), getString(R.string.error_state_message))
                    } else {
                        null
                    }

                override fun onLoadingShown() {
                    // Remove the reload click listener from the loader
                    embeddedStatefulLoader.setOnClickListener(null)
                }
            })

        // Add events go on to onPreferenceTypeSelected. Block events record the warning and show
        // its announcement's actions. Null events are ignored.
        viewModel.depositAccountInteractionLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is InteractionEvent.Add -> onPreferenceTypeSelected(event.depositPreferenceType)

                is InteractionEvent.Block -> {
                    trackWarningView(event.warnings.id)
                    val announcement: Announcement = event.warnings.announcement
                    announcement.showActions(requireContext())
                }

                null -> {}
            }
        }
    }

    /**
     * INSTANT_PAY is handed to the host activity and BANK opens the bank-linking destination with
     * the default navigation options. Every other type does nothing.
     */
    private fun onPreferenceTypeSelected(depositPreferenceType: DepositPreferenceType) {
        when (depositPreferenceType) {
            DepositPreferenceType.INSTANT_PAY -> fragmentListener?.onInstantPaySelected()

            DepositPreferenceType.BANK -> {
                findNavController().navigate(
                    LinkBankAccountDestination(),
                    navOptions { NavOptionsPresets.applyDefault(this) }
                )
            }

            else -> {}
        }
    }

    /**
     * Called when the user taps a link inside a warning row. The tap is recorded first, then the
     * warning's announcement actions are shown.
     */
    override fun onWarningsClicked(warnings: Warning) {
        // Track when user clicks on hyperlink within warning
        trackWarningTap(warnings.id)

        warnings.announcement.showActions(requireContext())
    }

    /**
     * Viewing an account only forwards it to the view model; nothing is tracked here.
     */
    override fun onAccountViewed(depositAccount: DepositAccountResponse) {
        viewModel.onDepositAccountSelected(depositAccount)
    }

    /**
     * The choice is recorded before the view model handles it. The view model answers through
     * depositAccountInteractionLiveData with Add or Block.
     */
    override fun onDepositTypeSelected(depositPreferenceType: DepositPreferenceType) {
        // Track when user clicks on action for adding preference
        trackPreferenceSelection(depositPreferenceType)

        viewModel.selectPreference(depositPreferenceType)
    }

    /**
     * A dialog appears only when the view model finds a warning for the account's type and that
     * warning carries an announcement. Otherwise only the action tracking happens. For example, an
     * announcement with two actions gets a confirm button and a decline button, while one with a
     * single action gets only the confirm button.
     */
    override fun onAccountDeleted(depositAccount: DepositAccountResponse) {
        // Track when user is attempting to perform an action on a deposit account
        trackDepositAccountAction(depositAccount)

        val warning = viewModel.findAccountWarnings(depositAccount.type)
        val announcement = warning?.announcement

        if (warning != null && announcement != null) {
            // Track when a warning was shown on an account
            trackInstantPayWarning(depositAccount, warning)

            val builder = SimpleFavorDialog.Builder(requireContext(), announcement)

            // A null actionList skips the button. A list with fewer entries than the index skips
            // it too.
            announcement.actions?.getOrNull(0)
                ?.let { action ->
                    builder.addAction(
                        SimpleFavorDialog.Action(
                            action
                        ) {
                            // Track when user confirms the warning
                            trackDepositAccountView(depositAccount)

                            // Only INSTANT_PAY accounts reload preferences on confirm, passing the
                            // account's id. Other account types just close the dialog after
                            // tracking.
                            if (depositAccount.type == DepositAccountType.INSTANT_PAY) {
                                viewModel.loadDepositPreferences(depositAccount.id)
                            }
                        })
                }

            // The second action only records the decline and changes no state here.
            announcement.actions?.getOrNull(1)
                ?.let { action ->
                    builder.addAction(
                        SimpleFavorDialog.Action(
                            action
                        ) {
                            // Track when user declines the warning
                            trackInstantPayEnrollment(depositAccount)
                        })
                }

            builder.build().show()
        }
    }

    /**
     * Implemented by the host activity. setVisible(false) is called on each start, and
     * onInstantPaySelected receives the INSTANT_PAY add choice.
     */
    interface DepositPreferencesFragmentListener {
        fun setVisible(visible: Boolean)
        fun onInstantPaySelected()
    }

    companion object {
        private val CLASS_NAME = DepositPreferencesFragment::class.java.simpleName

        private val LISTENER_CLASS_NAME = CLASS_NAME + "Listener"

        const val TAG = "DepositPreferencesFragment"
    }

    override fun getScreenId(): String = "deposit_preferences"

    /**
     * Unlike the account trackers below, this sends the event for any warning id, whatever the
     * account type.
     */
    private fun trackWarningView(warningId : String) {
        sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
            runnerAnalyticsManager.trackWarningView(
                this,
                activityIntent,
                primaryIntent,
                fragmentIntent!!,
                jobId!!,
                warningId
            )
        }
    }

    /**
     * Sends an event only for INSTANT_PAY accounts. It includes the warning id, the type name and
     * the account id, and is silently skipped for other types.
     */
    private fun trackInstantPayWarning(depositAccount: DepositAccountResponse,
                                       warning: Warning) {
        if (depositAccount.type == DepositAccountType.INSTANT_PAY){
            sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
                runnerAnalyticsManager.trackWarningAccount(
                    this,
                    activityIntent,
                    primaryIntent,
                    fragmentIntent!!,
                    jobId!!,
                    warning.id,
                    depositAccount.type.toString(),
                    depositAccount.id
                )
            }
        }
    }

    /**
     * Called at the start of onAccountDeleted, before any warning lookup, and limited to
     * INSTANT_PAY accounts.
     */
    private fun trackDepositAccountAction(depositAccount: DepositAccountResponse) {
        if (depositAccount.type == DepositAccountType.INSTANT_PAY){
            sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
                runnerAnalyticsManager.trackAccountAction(
                    this,
                    activityIntent,
                    primaryIntent,
                    fragmentIntent!!,
                    jobId!!,
                    depositAccount.type.toString(),
                    depositAccount.id)
            }
        }
    }

    /**
     * Fired from the dialog's second action, and only for INSTANT_PAY accounts.
     */
    private fun trackInstantPayEnrollment(depositAccount: DepositAccountResponse) {
        if (depositAccount.type == DepositAccountType.INSTANT_PAY) {
            sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
                runnerAnalyticsManager.trackAccountChange(
                    this,
                    activityIntent,
                    primaryIntent,
                    fragmentIntent!!,
                    jobId!!,
                    depositAccount.type.toString(),
                    depositAccount.id
                )
            }
        }
    }

    /**
     * Fired from the dialog's first action, and only for INSTANT_PAY accounts, before the
     * preferences are reloaded.
     */
    private fun trackDepositAccountView(depositAccount: DepositAccountResponse) {
        if (depositAccount.type == DepositAccountType.INSTANT_PAY) {
            sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
                runnerAnalyticsManager.trackAccountSelected(
                    this,
                    activityIntent,
                    primaryIntent,
                    fragmentIntent!!,
                    jobId!!,
                    depositAccount.type.toString(),
                    depositAccount.id)
            }
        }
    }

    /**
     * Reports a tap on a warning's link through the tooltip event, keyed by the warning id.
     */
    private fun trackWarningTap(warningId: String) {
        sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
            runnerAnalyticsManager.trackTooltipShown(
                this,
                activityIntent,
                primaryIntent,
                fragmentIntent!!,
                jobId!!,
                warningId
            )
        }
    }

    /**
     * Records which preference type the user chose to add, before the view model decides whether
     * to allow it or block it.
     */
    private fun trackPreferenceSelection(depositPreferenceType: DepositPreferenceType) {
        sendAnalyticsEvent{ activityIntent, primaryIntent, fragmentIntent, jobId ->
            runnerAnalyticsManager.trackDepositPreference(
                this,
                activityIntent,
                primaryIntent,
                fragmentIntent!!,
                jobId!!,
                depositPreferenceType
            )
        }
    }
}
