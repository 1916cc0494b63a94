package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationCallbacks
import com.nortavo.neighborfavor.runner.model.LoadState

/**
 * Activates the runner card: the runner types the two numbers printed on the card, and the
 * activate button is enabled only while RunnerCardManagementViewModel accepts them. A successful
 * activation returns to the card screen; after a failure the view model enables the button again.
 */
class ActivateCardFragment : Hilt_ActivateCardFragment() {

    private val viewModel: RunnerCardManagementViewModel by viewModels()

    /**
     * The host activity must implement NavigationCallbacks, as for RunnerCardManagementFragment.
     */
    private val requireNavigationCallbacks get() = requireActivity() as NavigationCallbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                var firstNumber by remember { mutableStateOf("") }
                var secondNumber by remember { mutableStateOf("") }
                val isActivateEnabled by viewModel.isActivateEnabledLiveData.observeAsState(false)
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    OutlinedTextField(
                        value = firstNumber,
                        onValueChange = { value ->
                            firstNumber = value.take(viewModel.getFirstNumberMaxLength())
                            viewModel.setFirstNumber(firstNumber)
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = secondNumber,
                        onValueChange = { value ->
                            secondNumber = value.take(viewModel.getSecondNumberMaxLength())
                            viewModel.setSecondNumber(secondNumber)
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Button(
                        onClick = { viewModel.activateCard() },
                        enabled = isActivateEnabled,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(R.string.activate))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
}
