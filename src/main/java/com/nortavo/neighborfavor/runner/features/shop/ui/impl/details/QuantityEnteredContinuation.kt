/*
 * Applies a quantity typed into a bottom sheet. The text is parsed as a Float, and a positive
 * result replaces the weight in the event's barcode details before the pick or substitution
 * handler is called. Text that does not give a positive number goes to onBottomSheetDismiss
 * instead. Events other than the two entry types do nothing.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent.QuantityEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent.QuantityEvent.QuantityEntry.QuantityPickEntryEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent.QuantityEvent.QuantityEntry.QuantitySubstitutionEntryEvent
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal class QuantityEnteredContinuation(
    private val enteredQuantity: String,
    private val bottomSheetEvent: QuantityEvent,
    private val viewModel: ShoppingItemDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, "1.5" gives 1.5, while "", "abc" and "1,5" give null; "0" parses but fails
        // the positive check below.
        val quantity = enteredQuantity.toFloatOrNull()
        // Anything that is not a positive number (including NaN) dismisses the sheet.
        if (quantity == null || !(quantity > 0f)) {
            viewModel.onBottomSheetDismiss(bottomSheetEvent)
            return
        }
        when (val event = bottomSheetEvent) {
            is QuantityPickEntryEvent -> {
                // The entered number becomes the weight; the event's other fields are passed on as
                // they are.
                viewModel.handlePick(
                    barcodeDetails = event.barcodeDetails.copy(weight = quantity),
                    isManualEntry = event.isManualEntry,
                    shopProduct = event.shopProduct,
                )
            }
            is QuantitySubstitutionEntryEvent -> {
                viewModel.handleSubstitution(
                    barcodeDetails = event.barcodeDetails.copy(weight = quantity),
                    isManualEntry = event.isManualEntry,
                    substitutionProduct = event.substitutionProduct,
                )
            }
            else -> Unit
        }
    }
}
