package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.CardActivationBinding
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.model.LoadState

/**
 * Activates the runner card: the runner types the two numbers printed on the card, and the
 * activate button is enabled only while RunnerCardManagementViewModel accepts them. A successful
 * activation returns to the card screen; after a failure the view model enables the button again.
 */
class ActivateCardFragment : Hilt_ActivateCardFragment() {

    private var _binding: CardActivationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val requireBinding get() = checkNotNull(_binding)

    private val viewModel: RunnerCardManagementViewModel by viewModels()

    /**
     * The host activity must implement RunnerView, as for RunnerCardManagementFragment.
     */
    private val requireNavigationCallbacks get() = requireActivity() as RunnerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardActivationBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.cardInput.apply {
            firstNumberEditText.filters = arrayOf(InputFilter.LengthFilter(viewModel.getFirstNumberMaxLength()))
            secondNumberEditText.filters = arrayOf(InputFilter.LengthFilter(viewModel.getSecondNumberMaxLength()))
            firstNumberEditText.doAfterTextChanged { viewModel.setFirstNumber(it?.toString().orEmpty()) }
            secondNumberEditText.doAfterTextChanged { viewModel.setSecondNumber(it?.toString().orEmpty()) }
        }
        requireBinding.activateCardButton.setOnClickListener { viewModel.activateCard() }

        viewModel.isActivateEnabledLiveData.observe(viewLifecycleOwner) { enabled ->
            requireBinding.activateCardButton.isEnabled = enabled
        }
        viewModel.activateRunnerCardLiveData.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                is LoadState.LoadingState -> requireNavigationCallbacks.setLoading(true)
                is LoadState.SuccessState -> {
                    requireNavigationCallbacks.setLoading(false)
                    findNavController().popBackStack()
                }
                else -> requireNavigationCallbacks.setLoading(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
