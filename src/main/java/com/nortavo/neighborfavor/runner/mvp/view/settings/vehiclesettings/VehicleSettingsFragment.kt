/*
 * Shows the runner's vehicles as a selectable Compose list inside a fragment, dimmed and disabled
 * while the view model reports the runner as clocked in. The fragment builds a ComposeView and
 * reads the clocked-in flag by calling isActive() during composition. It copies the view model's
 * vehicle LiveData into Compose state through an observer bound to the view lifecycle. Taps go to
 * selectVehicle, and a centred message explains the lock while clocked in.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerSettingsList
import dagger.hilt.android.AndroidEntryPoint
import app.resources3.IconResources
import theme.AppSpacing
import theme.TuxedoTheme

@AndroidEntryPoint
class VehicleSettingsFragment : Hilt_VehicleSettingsFragment() {
    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes and view recreation.
     */
    private val viewModel by viewModels<VehicleSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, so this runs only between attach
        // and detach.
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view lifecycle, so it is disposed
            // when the view is destroyed and rebuilt with the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                TuxedoTheme {
                    RunnerBackground {
                        val isClockedIn = viewModel.isActive()
                        // Each entry is a vehicle label and a flag passed to RunnerSettingsList.
                        // The list starts empty, so the first frame shows no rows until the
                        // LiveData delivers a value.
                        var vehicles by remember { mutableStateOf(listOf<Pair<String, Boolean>>()) }
                        // The Unit key registers the observer once each time this scope enters
                        // composition, instead of on every recomposition.
                        DisposableEffect(Unit) {
                            val observer = Observer<List<Pair<String, Boolean>>> { v ->
                                vehicles = v
                            }
                            // Binding to viewLifecycleOwner stops delivery when the view is
                            // stopped, and replays the latest value on start.
                            viewModel.vehiclesListLiveData.observe(
                                viewLifecycleOwner,
                                observer
                            )
                            // Removes the observer when the composition leaves, so a disposed
                            // composition's state is not written to.
                            onDispose { viewModel.vehiclesListLiveData.removeObserver(observer) }
                        }

                        // The vehicle list is shown disabled while clocked in.
                        val alpha = if (isClockedIn) ContentAlpha.disabled else ContentAlpha.high
                        // The chosen alpha is provided once, so the icon tint and the list's own
                        // alpha argument both read the same value.
                        CompositionLocalProvider(LocalContentAlpha provides alpha) {
                            Column(
                                modifier = Modifier
                            ) {
                                // With enabled false the rows ignore taps, so selectVehicle is
                                // only reached while not clocked in.
                                RunnerSettingsList(
                                    onClick = { viewModel.selectVehicle(it) },
                                    items = vehicles,
                                    icon = {
                                        Icon(
                                            painter = painterResource(id = IconResources.car),
                                            contentDescription = null,
                                            modifier = Modifier,
                                            tint = TuxedoTheme.colors.foregroundPrimary.copy(alpha = LocalContentAlpha.current)
                                        )
                                    },
                                    enabled = !isClockedIn,
                                    alpha = LocalContentAlpha.current
                                )
                                // Evaluated with the same isClockedIn value as the list, so the
                                // message and the dimmed list always appear together.
                                if (isClockedIn) {
                                    Text(
                                        getString(R.string.vehicle_change_clocked_in_message),
                                        modifier = Modifier.padding(
                                            PaddingValues(
                                                start = AppSpacing.large,
                                                top = AppSpacing.medium,
                                                end = AppSpacing.large
                                            )
                                        ),
                                        color = TuxedoTheme.colors.foregroundSecondary,
                                        textAlign = TextAlign.Center,
                                        style = TuxedoTheme.typography.h3
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
