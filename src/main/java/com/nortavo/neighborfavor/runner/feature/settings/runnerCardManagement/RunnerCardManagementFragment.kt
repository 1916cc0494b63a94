/*
 * Shows the runner's card details and a list of card-related settings buttons. onCreateView
 * inflates the layout, keeps the nested card binding and observes viewModel.runnerCardLiveData for
 * the view's lifetime. Each load state either fills the card section (holder name, last four
 * digits, Stripe terms) or hides it, and switches the host's loading indicator through RunnerView.
 * onViewCreated then builds three buttons that navigate by deep-link route, all using the default
 * navigation options. Both bindings exist only between onCreateView and onDestroyView.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import com.nortavo.neighborfavor.runner.model.LoadState
import app.databinding.RunnerCardBinding
import app.databinding.RunnerCardBinding2 as RunnerCardViewBinding
import navoptions.NavOptionsPresets
import settings.SettingsButtonItem

class RunnerCardManagementFragment : Hilt_RunnerCardManagementFragment() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var _binding: RunnerCardBinding? = null
    private var _runnerCard: RunnerCardViewBinding? = null

    /**
     * checkNotNull throws IllegalStateException if these are read outside the view's lifetime, for
     * example from a callback that fires after onDestroyView.
     */
    private val requireBinding get() = checkNotNull(_binding)
    private val requireRunnerCard get() = checkNotNull(_runnerCard)

    /**
     * The host activity must implement RunnerView, or this cast throws
     * ClassCastException.
     */
    private val requireNavigationCallbacks get() = requireActivity() as RunnerView

    private val viewModel: RunnerCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RunnerCardBinding.inflate(layoutInflater, container, false)
        // Points at the included card layout inside the main binding, the same view that
        // setCardSectionVisible shows and hides through runnerCardView.
        _runnerCard = requireBinding.runnerCardView

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // callback does not reach bindings that onDestroyView has nulled.
        viewModel.runnerCardLiveData.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                is LoadState.SuccessState -> {
                    setCardSectionVisible(true)
                    // apply returns its non-null receiver, so the elvis branch runs only when data
                    // is null: a success that carries no card hides the section instead of showing
                    // stale text.
                    loadState.data?.apply {
                        requireRunnerCard.runnerCardRunnerId.text = nameOnCard
                        requireRunnerCard.runnerCardCardNumber.text =
                            getString(R.string.card_ending_in_template, lastFourDigits)
                        // The Stripe terms text is shown only when the loaded card reports
                        // isStripe.
                        requireBinding.stripsTermsText.isVisible = isStripe
                    } ?: setCardSectionVisible(false)
                    // Loading is cleared in both the success and the fallback branch, so the host
                    // indicator does not stay on after any non-loading state.
                    requireNavigationCallbacks.setLoading(false)
                }

                is LoadState.LoadingState -> requireNavigationCallbacks.setLoading(true)
                else -> {
                    setCardSectionVisible(false)
                    requireNavigationCallbacks.setLoading(false)
                }
            }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _runnerCard = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.runnerCardSettingButtonsList.setButtons(
            listOf(
                SettingsButtonItem(getString(R.string.activate)) {
                    // Navigates by deep-link route string rather than by destination id.
                    findNavController().navigate(
                        "/activate-card",
                        navOptions {
                            NavOptionsPresets.applyDefault(this)
                        }
                    )
                },
                SettingsButtonItem(getString(R.string.request)) {
                    // Wraps the external request URL in the in-app web screen and uses the button
                    // label as its title.
                    val requestCardUrl = WebFragment.buildWebUrl(
                        REQUEST_CARD_URL,
                        getString(R.string.request)
                    )
                    findNavController().navigate(requestCardUrl, navOptions { NavOptionsPresets.applyDefault(this) })
                },
                SettingsButtonItem(getString(R.string.help)) {
                    // The help page is resolved against the base URL of the currently selected API
                    // environment.
                    val helpPath =
                        preferencesManager.apiEnvPreference.get()?.baseUrl() + HELP_RUNNER_CARD_PATH
                    val helpDeepLink = HelpWebFragment.buildRunnerCardHelpUrl(helpPath)
                    findNavController().navigate(helpDeepLink, navOptions { NavOptionsPresets.applyDefault(this) })
                }
            )
        )
    }

    /**
     * The card view and its section break are always toggled together, so a divider never shows
     * without a card.
     */
    private fun setCardSectionVisible(visible: Boolean) {
        requireBinding.runnerCardView.root.isVisible = visible
        requireBinding.runnerCardSectionBreak.root.isVisible = visible
    }

    companion object {
        const val REQUEST_CARD_URL = "https://runner-card-request.example/to/FORM_ID"
        const val HELP_RUNNER_CARD_PATH = "help/favor-101/runner-cards"
    }
}
