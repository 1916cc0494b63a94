/*
 * Builds and drives the runner's user settings screen. The host context must implement
 * UserSettingsFragmentListener; it is captured in onAttach and receives the clicks that this
 * fragment does not route through its own navigation controller. onCreateView inflates the binding
 * and starts collecting the view model's UI state. onViewCreated adds the navigation cells, of
 * which some appear only when a view model check passes, and binds the switches, the version line
 * and the report-a-problem button. Each state emission then refreshes the switch positions, the
 * batching eligibility cell and the shop-and-deliver Compose cell. Switch changes go back to view
 * model setters, so the view model is the single holder of setting values.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.plusAssign
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.language.picker.LanguagePickerDestination
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesDestination
import app.credentials.batching.BatchingCredentialsDestination
import cellcore.FavorCellListener
import favor.cell.content.FavorCell
import favor.cell.content.ImageContent
import favor.cell.content.LeftOption
import favor.cell.content.RightOption
import com.brivodor.delivery.shared.favor.cell.FavorCellView
import com.forter.mobile.fortersdk.models.NavigationType
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialDestination
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopSettingsCell
import com.nortavo.neighborfavor.runner.extensions.setDebouncedClickListener
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import app.flow.CoroutineLauncher as ScopeLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import javax.inject.Inject
import app.state2.UiState
import app.logging2.Logger
import navoptions.NavOptionsPresets.applyDefault as applyNavDefaults
import recurring.RecurringDeliveriesRoute
import settings.UserSettingState as UserSettingsState
import shopdeliver.ShopDeliverSettingsRoute
import com.forter.mobile.fortersdk.ForterSDK
import app.text.literal
import app.text.resource as uiString
import app.format.UrlTitleFormatter

@AndroidEntryPoint
class UserSettingsFragment : Hilt_UserSettingsFragment() {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView so the
     * fragment holds no views while it has no view.
     */
    private var _binding: SettingsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Fragment-scoped view model, kept across configuration changes; it supplies the state flow,
     * the availability checks and the setting setters.
     */
    private val userSettingsViewModel: UserSettingsViewModel by viewModels()

    /**
     * Queried on clicks to learn whether the runner is currently active; the shop-and-deliver and
     * experimental-features routes receive the negation of this.
     */
    @Inject
    lateinit var isRunningInteractor: ActiveRunnerInteractor

    /**
     * Turns a URL and a title into navigation arguments for the help article.
     */
    @Inject
    lateinit var webRouteProvider: UrlTitleFormatter

    /** The click listener for the buttons on this page. */
    private var fragmentListener: UserSettingsFragmentListener? = null

    /**
     * One shared arrow option reused by every navigation cell, so they all show the same trailing
     * icon.
     */
    private val rightOption = RightOption(
        leadingIcon = ImageContent(R.drawable.ic_right_arrow_gray_6)
    )

    /**
     * Fragment listener that must be implemented by the context this fragment is attached to.
     */
    interface UserSettingsFragmentListener {

        /**
         * Called when the open batching settings button is pressed
         */
        fun openBatchingSettings()

        fun onLogout()

        /**
         * Called when the notification settings button is pressed
         */
        fun openNotificationSettings()

        /**
         * Called when the open account detail button is pressed
         */
        fun openAccountDetails()

        /**
         * Called when the payment settings button is pressed
         */
        fun openPaymentSettings()

        /**
         * Called when the refer button is pressed
         */
        fun onReferFriend()
    }

    /**
     * Fails fast with a clearer message if the host does not implement the listener, rather than
     * failing later on the first click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentListener = try {
            context as UserSettingsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement UserSettingsFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsBinding.inflate(inflater, container, false)
        // Clears FLAG_SECURE on the host activity's window; nothing in this fragment sets it
        // again, so it stays cleared for that window after leaving this screen.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        with(ScopeLauncher) {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and binding is never read after _binding is nulled.
            viewLifecycleOwner.lifecycleScope.launchTask {
                // The collector only runs once the view lifecycle is STARTED, which comes after
                // onViewCreated, so the cells are already bound when the first state arrives; it
                // stops on STOP and restarts with the latest state on START.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userSettingsViewModel.uiState.collect { state ->
                        binding.apply {
                            // Switch positions are pushed from state on each emission, so the
                            // shown value always follows the view model rather than only the last
                            // tap.
                            earlyAssignmentsSwitch.binding.toggleSwitch.isChecked = state.isEarlyAssignmentOn
                            deliverAlcoholSwitch.binding.toggleSwitch.isChecked = state.isIdCheckOn
                            nightModeSwitch.binding.toggleSwitch.isChecked = state.isNightModeOn
                            batchingEligibilityButton.apply {
                                visibility = View.VISIBLE
                                binding.detail.visibility = View.VISIBLE
                                // A status text chooses both the detail string resource and its
                                // text style; with no status text the detail line is hidden.
                                if (state.batchingStatus.statusText != null) {
                                    binding.detail.visibility = View.VISIBLE
                                    binding.detail.text = getString(state.batchingStatus.statusText.resource)
                                    binding.detail.setTextAppearance(state.batchingStatus.statusText.style)
                                } else {
                                    binding.detail.visibility = View.GONE
                                }
                                // The trailing icon is replaced with the state's bag icon,
                                // overriding the shared arrow set at bind time.
                                binding.rightLeadingIcon.setImageDrawable(
                                    ContextCompat.getDrawable(requireContext(), state.batchingStatus.bagIcon),
                                )
                            }
                            // Shop-and-deliver visibility and content are recomputed on the same
                            // emission.
                            bindShopDeliverState(state)
                        }
                    }
                }
            }
        }

        // Returns the root of the binding inflated with attachToParent false; the framework
        // attaches it to the container.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here while the fragment instance may live on in the back stack.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so clicks after detaching cannot reach a stale host.
        fragmentListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports this screen to the tracking SDK as an account navigation under SCREEN_ID each
        // time the view is created.
        ForterSDK.getInstance().trackNavigation(NavigationType.ACCOUNT, SCREEN_ID)
        // Cells must be bound before the state collector starts writing into them, which the
        // STARTED gate guarantees.
        buildSettingButtons()
        setupVersionAndReportBug()
        setupSettingSwitches()

        binding.apply {
            // Logout goes through onLogout, which forwards to the host; referral goes to the host
            // directly.
            logoutButton.setOnClickListener { onLogout() }
            referButton.setOnClickListener { fragmentListener?.onReferFriend() }
        }
    }

    /**
     * Appends cells to settingButtons in a fixed order: optional shop-and-deliver, recurring
     * deliveries, language and experimental features, then notifications, preferences, payments,
     * account details and taxes. Each call adds new views, so it must run once per view creation.
     */
    private fun buildSettingButtons() {
        val settingButtons: LinearLayout = binding.settingButtons

        // The alcohol-delivery check decides whether the shop-and-deliver entry is shown.
        if (userSettingsViewModel.isAlcoholDeliveryAvailable()) {
            val recurringCell = FavorCellView(requireContext())

            recurringCell.bind(
                item = FavorCell(
                    title = getString(R.string.settings_page_shop_and_deliver),
                    rightOption = rightOption,
                    clickable = true,
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onClick(action: String?, id: String?, title: String?) {
                        // The route argument is true when the runner is not active, and false
                        // while a run is in progress.
                        findNavController().navigate(
                            ShopDeliverSettingsRoute(!isRunningInteractor.isActive()),
                            navOptions { applyNavDefaults(this) }
                        )
                    }
                }
            )
            settingButtons += recurringCell
        }

        // The early-assignments check decides whether the recurring deliveries entry is shown.
        if (userSettingsViewModel.isEarlyAssignmentsAvailable()) {
            val recurringCell = FavorCellView(requireContext())

            recurringCell.bind(
                item = FavorCell(
                    title = getString(R.string.settings_page_recurring_deliveries),
                    rightOption = rightOption,
                    clickable = true,
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onClick(action: String?, id: String?, title: String?) {
                        findNavController()
                            .navigate(
                                RecurringDeliveriesRoute(),
                                navOptions { applyNavDefaults(this) }
                            )
                    }
                }
            )
            settingButtons += recurringCell
        }

        // The language picker and the beta programme are offered only while their flags are on.
        if (userSettingsViewModel.isLanguagePickerAvailable()) {
            val languageCell = FavorCellView(requireContext())

            languageCell.bind(
                item = FavorCell(
                    title = getString(R.string.screen_title_language),
                    rightOption = rightOption,
                    clickable = true,
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onClick(action: String?, id: String?, title: String?) {
                        findNavController().navigate(LanguagePickerDestination(), navOptions { applyNavDefaults(this) })
                    }
                }
            )
            settingButtons += languageCell
        }

        if (userSettingsViewModel.isExperimentalFeaturesAvailable()) {
            val experimentalFeaturesCell = FavorCellView(requireContext())

            experimentalFeaturesCell.bind(
                item = FavorCell(
                    title = getString(R.string.settings_title_experimental_features),
                    rightOption = rightOption,
                    clickable = true,
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onClick(action: String?, id: String?, title: String?) {
                        // Passes true when the runner is not active, the same rule used for the
                        // shop-and-deliver route.
                        findNavController().navigate(ExperimentalFeaturesDestination(!isRunningInteractor.isActive()), navOptions { applyNavDefaults(this) })
                    }
                }
            )
            settingButtons += experimentalFeaturesCell
        }

        // The cells from here on are always added, whatever the view model checks return.
        val notificationCell = FavorCellView(requireContext())

        notificationCell.bind(
            item = FavorCell(
                title = getString(R.string.user_settings_notification_settings),
                rightOption = rightOption,
                clickable = true,
                titleColor = R.color.shop_deliver_cell
            ),
            listener = object : FavorCellListener {
                override fun onClick(action: String?, id: String?, title: String?) {
                    // Handled by the host, not by the navigation controller; a null listener makes
                    // the tap do nothing.
                    fragmentListener?.openNotificationSettings()
                }
            }
        )

        settingButtons += notificationCell

        val batchingCell = FavorCellView(requireContext())

        batchingCell.bind(
            item = FavorCell(
                title = getString(R.string.settings_page_preferences),
                rightOption = rightOption,
                clickable = true,
                titleColor = R.color.shop_deliver_cell
            ),
            listener = object : FavorCellListener {
                override fun onClick(action: String?, id: String?, title: String?) {
                    // The preferences cell opens the host's batching settings, not the batching
                    // eligibility flow bound in setupSettingSwitches.
                    fragmentListener?.openBatchingSettings()
                }
            }
        )

        settingButtons += batchingCell

        val paymentListener = object : FavorCellListener {
            override fun onClick(action: String?, id: String?, title: String?) {
                fragmentListener?.openPaymentSettings()
            }
        }

        val paymentSettingsCell = FavorCellView(requireContext())

        paymentSettingsCell.bind(
            item = FavorCell(
                title = getString(R.string.user_settings_payment_settings),
                rightOption = rightOption,
                clickable = true,
                titleColor = R.color.shop_deliver_cell,
            ),
            listener = paymentListener
        )

        settingButtons += paymentSettingsCell

        val accountDetailsCell = FavorCellView(requireContext())

        accountDetailsCell.bind(
            item = FavorCell(
                title = getString(R.string.user_settings_account_details),
                rightOption = rightOption,
                clickable = true,
                titleColor = R.color.shop_deliver_cell
            ),
            listener = object : FavorCellListener {
                override fun onClick(action: String?, id: String?, title: String?) {
                    fragmentListener?.openAccountDetails()
                }
            }
        )

        settingButtons += accountDetailsCell

        // Added last because the taxes cell is the only one with showBottomBorder = false, which
        // closes the list.
        addTaxesCell(settingButtons)
    }

    /**
     * Builds the taxes cell, whose click opens the taxes page from the current API environment
     * inside WebFragment.
     */
    private fun addTaxesCell(settingButtons: LinearLayout) {
        val taxListener = object : FavorCellListener {
            override fun onClick(action: String?, id: String?, title: String?) {
                // The environment is read at click time, not when the cell is built, so a changed
                // environment takes effect on the next tap.
                val taxInfoCell = preferencesManager.apiEnvPreference.get()

                val baseUrl = taxInfoCell?.baseUrl
                // The path is appended with no separator, so the base URL must already end with
                // one for the address to be well formed.
                val fullUrl = baseUrl + "taxes"
                // Uses the taxes title string both as the web page title and as the cell title.
                val args = WebFragment.buildWebUrl(
                    fullUrl,
                    getString(R.string.shop_settings_taxes)
                )
                findNavController().navigate(args, navOptions { applyNavDefaults(this) })
            }
        }
        val taxCell = FavorCellView(requireContext())

        taxCell.bind(
            item = FavorCell(
                title = getString(R.string.shop_settings_taxes),
                rightOption = rightOption,
                clickable = true,
                titleColor = R.color.shop_deliver_cell,
                showBottomBorder = false
            ),
            listener = taxListener
        )

        settingButtons += taxCell
    }

    /**
     * Reports the tap to analytics with the user fields handed to the callback, then opens the
     * help article.
     */
    private fun startBugReport() {
        sendAnalyticsEvent { userId, userName, userEmail, userPhone ->
            runnerAnalyticsManager.trackTap(this, userId, userName, userEmail!!, userPhone!!)
        }
        openHelpArticle()
    }

    private fun openHelpArticle() {
        // The URL is passed as literal text and the title as a string resource, then turned into
        // navigation arguments.
        val args = webRouteProvider.formatTitles(
            literal(ARTICLE_URL),
            uiString(R.string.help_center_cell_title)
        )
        // Navigates without the default nav options that the other destinations on this screen
        // apply.
        findNavController().navigate(args)
    }

    private fun onLogout() {
        fragmentListener?.onLogout()
    }

    private fun setupVersionAndReportBug() {
        // The version text is a fixed string set here rather than read from the installed package.
        val version = "7.1.0-259c7cd1c.150"
        binding.apply {
            this.version.text = version
            // A long press on the version item runs onVersionLongClick; the report button uses a
            // debounced listener so rapid taps do not start several reports.
            versionLineItem.setOnLongClickListener(::onVersionLongClick)
            reportBugButton.setDebouncedClickListener {
                Logger.debug("UserSettingsFragment", "Report a problem click")
                startBugReport()
            }
        }
    }

    /**
     * Logs a user-requested session recording and shows a toast on a long press of the version item.
     */
    private fun onVersionLongClick(ignored: View): Boolean {
        // Returning true consumes the long press, so no ordinary click follows it.
        Logger.debug("UserSettingsFragment", "Triggering user-request session recording")
        Toast.makeText(requireContext(), "Uploading logs...", Toast.LENGTH_SHORT).show()
        return true
    }

    /***
     * Sets up the 3 toggle switches and the batching eligibility cell of the settings page
     */
    private fun setupSettingSwitches() {
        // Switch cells forward each checked change straight to the matching view model setter;
        // their displayed state comes from the collector in onCreateView.
        binding.apply {
            deliverAlcoholSwitch.bind(
                item = FavorCell(
                    showBottomBorder = true,
                    title = getString(R.string.user_settings_deliver_alcohol),
                    leftOption = LeftOption(icon = ImageContent(R.drawable.ic_support)),
                    rightOption = RightOption(isToggleSwitch = true, toggleSwitchEnabled = true),
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        userSettingsViewModel.setAlcoholDeliveryEnabled(checked)
                    }
                }
            )

            earlyAssignmentsSwitch.bind(
                item = FavorCell(
                    showBottomBorder = true,
                    title = getString(R.string.user_settings_early_assignments),
                    leftOption = LeftOption(icon = ImageContent(R.drawable.ic_recurring_deliveries)),
                    rightOption = RightOption(isToggleSwitch = true, toggleSwitchEnabled = true),
                    titleIcon = R.drawable.ic_info,
                    titleIconClickable = true, titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    // The info icon is enabled by titleIconClickable on this cell; a tap opens the
                    // early assignments explanation dialog.
                    override fun onInfoIconClick() {
                        openEarlyAssignmentsDialog()
                    }

                    override fun onCheckedChanged(checked: Boolean) {
                        userSettingsViewModel.setEarlyAssignmentsEnabled(checked)
                    }
                }
            )

            // Bound with the default bottom border, unlike the two switches above it, which set it
            // explicitly.
            nightModeSwitch.bind(
                item = FavorCell(
                    title = getString(R.string.night_mode),
                    leftOption = LeftOption(icon = ImageContent(R.drawable.ic_night_mode)),
                    rightOption = RightOption(isToggleSwitch = true, toggleSwitchEnabled = true),
                    titleColor = R.color.shop_deliver_cell
                ),
                listener = object : FavorCellListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        userSettingsViewModel.setDarkModeEnabled(checked)
                    }
                }
            )

            batchingEligibilityButton.bind(
                item = FavorCell(
                    title = getString(R.string.settings_page_batching),
                    rightOption = rightOption,
                    clickable = true,
                    leftOption = LeftOption(icon = ImageContent(R.drawable.ic_bulk)),
                    titleColor = R.color.shop_deliver_cell,
                    showBottomBorder = false
                ),
                listener = object : FavorCellListener {
                    override fun onClick(action: String?, id: String?, title: String?) {
                        // An outdated batching credential shows the confirmation dialog instead of
                        // navigating to the batching credentials screen.
                        if (userSettingsViewModel.batchingCredentialOutdated) {
                            showBatchingConfirmDialog()
                        } else {
                            findNavController().navigate(BatchingCredentialsDestination, navOptions { applyNavDefaults(this) })
                        }
                    }
                }
            )

            shopDeliverButton.apply {
                // Disposes the Compose content when the view tree lifecycle is destroyed; it is
                // set here, before bindShopDeliverState first sets content.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        }
    }

    /**
     * One-action explanatory dialog, cancelable by the user; its action uses the dismiss label and
     * calls onEarlyAssignmentsConfirmed.
     */
    private fun showEarlyAssignmentsDialog() {
        SimpleFavorDialog.Builder(activity, R.string.user_settings_early_assignments_modal, R.string.user_settings_early_assignments_modal_description)
            .addAction(SimpleFavorDialog.Action(getString(R.string.runner_accept_offer_dismiss_modal), { onEarlyAssignmentsConfirmed(it) }, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun onEarlyAssignmentsConfirmed(v: Void) {}

    /**
     * Same dialog shape as the early assignments one, with the disable-batching title and body and
     * the dismiss action.
     */
    private fun showBatchingConfirmDialog() {
        SimpleFavorDialog.Builder(activity, R.string.user_settings_shop_deliver_disable_batching_title, R.string.user_settings_shop_deliver_disable_batching_body)
            .addAction(SimpleFavorDialog.Action(getString(R.string.runner_accept_offer_dismiss_modal), { onBatchingConfirmed(it) }, true))
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun onBatchingConfirmed(v: Void) {}

    private fun openEarlyAssignmentsDialog() {
        showEarlyAssignmentsDialog()
    }

    /**
     * Any shop status other than IdleState shows both the Compose shop cell and the batching
     * border; IdleState hides both and leaves the content unchanged.
     */
    private fun bindShopDeliverState(state: UserSettingsState) {
        binding.shopDeliverButton.apply {
            visibility = if (state.shopStatus != UiState.IdleState) View.VISIBLE else View.GONE
        }
        binding.batchingEligibilityBorder.visibility =
            if (state.shopStatus != UiState.IdleState) View.VISIBLE else View.GONE
        if (state.shopStatus != UiState.IdleState) {
            // Content is set again on each non-idle emission, so the cell always renders the
            // newest status; its click opens the shop credential screen.
            binding.shopDeliverButton.setContent {
                ShopSettingsCell(
                    statusInfoModel = state.shopStatus,
                    onClick = {
                        findNavController().navigate(ShopCredentialDestination, navOptions { applyNavDefaults(this) })
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Help article opened by the report-a-problem button.
         */
        private const val ARTICLE_URL = "https://support.example/hc/en-us/articles/8702520807314-Problems-using-the-app"
        /**
         * Screen identifier sent with the navigation tracking call in onViewCreated.
         */
        private const val SCREEN_ID = "user_settings"
    }
}
