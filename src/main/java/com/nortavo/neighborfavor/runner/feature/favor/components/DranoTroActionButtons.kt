/*
 * Lays out a column of action buttons for a favor. Each button's type picks a matching factory
 * entry, and that entry's action calls the view model with merchant, customer or address data
 * taken from the favor. With more than one button, the buttons are spaced apart and weighted. A
 * single button is centered at partial width. Types not matched by the when are skipped, so they
 * take no space.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.favor.ui.FavorUiData
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButton
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonFactory
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroActionButtonType
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2
import theme2.space16
import theme2.space8

/**
 * The view model defaults to viewModel(), which comes from the nearest ViewModelStoreOwner. An
 * empty button list yields an empty, padded column.
 */
@Composable
fun DranoTroActionButtonsContent(
    modifier: Modifier = Modifier,
    dranoTroActionButtons: List<DranoTroActionButton> = listOf(),
    viewModel: DranoTroViewModel2 = viewModel(),
    favor: FavorUiData
) {
    // The vertical arrangement comes from the list size. Two or more buttons get spacedBy(space8),
    // and zero or one gets Center.
    Column(
        modifier = modifier
            .padding(horizontal = space16)
            .fillMaxWidth(),
        verticalArrangement = dranoTroActionButtons.horizontalOrVertical(),
        horizontalAlignment = Alignment.Start
    ) {

        // A single button takes 80% of the width, several buttons are weighted equally
        val buttonModifier = if (dranoTroActionButtons.size > 1) {
            // weight(1f, false) gives each button an equal share of the remaining column height.
            // Because fill is false, a button may stay smaller than its share.
            Modifier
                .weight(1f, false)
        } else {
            Modifier
                .fillMaxWidth(.8f)
        }

        // List order is display order, top to bottom.
        dranoTroActionButtons.forEach { actionButton: DranoTroActionButton ->
            when (actionButton.type) {
                // The merchant is nullable, so a favor without a merchant passes a null phone to
                // callMerchant.
                DranoTroActionButtonType.CallStore -> {
                    DranoTroActionButtonFactory.CallStore.DranoTroActionButton(
                        modifier = buttonModifier,
                        onAction = {
                            viewModel.callMerchant(favor.merchant?.phone)
                        },
                        actionButton = actionButton
                    )
                }
                // The whole merchant object is passed, and it may be null.
                DranoTroActionButtonType.DirectionsToStore -> {
                    DranoTroActionButtonFactory.DirectionsToStore.DranoTroActionButton(
                        modifier = buttonModifier,
                        onAction = {
                            viewModel.directionsToStore(favor.merchant)
                        },
                        actionButton = actionButton
                    )
                }
                // The delivery address is passed as the favor holds it, with no null check here.
                DranoTroActionButtonType.DirectionsToCustomer -> {
                    DranoTroActionButtonFactory.DirectionsToCustomer.DranoTroActionButton(
                        modifier = buttonModifier,
                        onAction = {
                            viewModel.directionsToCustomer(favor.deliveryAddress)
                        },
                        actionButton = actionButton
                    )
                }
                // The customer is read without a safe call, unlike the merchant.
                DranoTroActionButtonType.CallCustomer -> {
                    DranoTroActionButtonFactory.CallCustomer.DranoTroActionButton(
                        modifier = buttonModifier,
                        onAction = {
                            viewModel.callCustomer(favor.customer.phone)
                        },
                        actionButton = actionButton
                    )
                }
                // A new PlaceOrder entry is built on each recomposition with two callbacks. Its
                // onAction is empty, so its work runs through onCallStore and onOpenBrowser.
                DranoTroActionButtonType.PlaceOrder -> {
                    DranoTroActionButtonFactory.PlaceOrder(
                        onCallStore = {
                            viewModel.callMerchant(favor.merchant?.phone)
                        },
                        onOpenBrowser = {
                            viewModel.onOpenBrowser()
                        }
                    ).DranoTroActionButton(
                        modifier = buttonModifier,
                        onAction = {},
                        actionButton = actionButton
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * The function returns HorizontalOrVertical so one value fits Column's verticalArrangement
 * parameter. For example, a list of three buttons gets spacedBy(space8), while a list of one gets
 * Center.
 */
@Composable
private fun List<DranoTroActionButton>.horizontalOrVertical(): Arrangement.HorizontalOrVertical =
    if (this.size > 1) { // space the buttons apart when there is more than one
        Arrangement.spacedBy(space8)
    } else {
        Arrangement.Center
    }
