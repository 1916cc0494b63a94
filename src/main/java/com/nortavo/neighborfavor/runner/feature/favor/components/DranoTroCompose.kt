/*
 * Installs a Compose UI into a ComposeView that follows the view model's viewState and draws
 * content only for the success state. On success it stacks an optional header, optional action
 * buttons and the batched orders section in a centered column inside the runner theme and
 * background. State is collected with collectAsStateWithLifecycle, so collection follows the
 * view's lifecycle and each new state recomposes the column. The same view model is passed down to
 * the action buttons, and the favor from the state is shared by the buttons and the orders
 * section.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorListMarker
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroSuccess
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroError
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.InitState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.Loading
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroBatchedOrders as BatchedOrdersSection
import theme.AppTheme as RunnerTheme
import theme.sectionSpacing
import theme2.space16

/**
 * Calls setContent on the receiver, so it replaces any content the ComposeView already had.
 */
fun ComposeView.setDranoTroCompose(
    viewModel: DranoTroViewModel2
) {
    setContent {
        RunnerTheme {
            RunnerBackground {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                    // Only DranoTroSuccess draws anything. Init, loading and error all leave
                    // the column empty.
                    when (val uiState: FavorListMarker = viewState) {
                        is InitState -> {
                            // We don't do anything.
                        }
                        // Loading is matched by equality rather than with is, so it is a single
                        // value, while the other states are matched by type.
                        Loading -> {
                            // Nothing is shown while loading.
                        }
                        is DranoTroSuccess -> {
                            val favor = uiState.favor
                            // The header and its sectionSpacing gap appear only when the flag is
                            // on; when the flag is off, neither is drawn.
                            if (uiState.isDranoTroHeaderEnabled) {
                                DranoTroHeaderContent(
                                    dranoTroHeader = uiState.dranoTroHeader
                                )
                                Spacer(modifier = Modifier.height(sectionSpacing))
                            }
                            // Buttons come from dranoTroHeader even when showHeader is false,
                            // so they can show without the header.
                            val actionButtons = uiState.dranoTroHeader.actionButtons
                            // Both the flag and a non-empty list are required; an enabled flag
                            // with no buttons draws neither the buttons nor their spacer.
                            if (uiState.isDranoTroActionButtonsEnabled && actionButtons.isNotEmpty()) {
                                DranoTroActionButtonsContent(
                                    dranoTroActionButtons = actionButtons,
                                    viewModel = viewModel,
                                    favor = favor
                                )
                                Spacer(modifier = Modifier.height(space16))
                            }
                            // With buttons shown, the buttons' trailing spacer and this leading
                            // spacer make two space16 gaps in a row before the orders; with no
                            // orders, none of these three spacers or the section is drawn.
                            if (favor.tripOrderInfoList.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(space16))
                                BatchedOrdersSection(favor = favor)
                                Spacer(modifier = Modifier.height(space16))
                            }
                        }
                        is DranoTroError -> {
                            // We don't do anything.
                        }
                    }
                }
            }
        }
    }
}
