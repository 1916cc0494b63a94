/*
 * Runs the confirm action of a dialog on the item details screen, choosing the step by the event's
 * type. A substitution warning records the confirm press, sets the local substitution stream to
 * true and then starts substitution. A substitution loading error calls handleSubstitution with
 * the same details but records nothing. A product update error re-runs its shop action, unsaved
 * changes close the screen, and any other event calls its own onPrimaryAction if it has one.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ProductDialogEvent.ProductUpdateErrorEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ProductDialogEvent.SubstitutionLoadingErrorEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ProductDialogEvent.SubstitutionWarningEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ProductDialogEvent.UnsavedChangesEvent
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
internal class DialogConfirmContinuation(
    private val event: DialogEvent,
    private val viewModel: ShoppingItemDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val event = event) {
            is SubstitutionWarningEvent -> {
                viewModel.shoppingDetailsAnalyticsTracker.confirmSubstitutionPress(
                    orderId = viewModel.params.orderId,
                    productId = viewModel.params.productId,
                )
                // Only the warning path sets this flag; the loading-error branch below goes
                // straight to handleSubstitution.
                viewModel.localSubEnabledStream.emit(true)
                viewModel.handleSubstitution(
                    barcodeDetails = event.barcodeDetails,
                    isManualEntry = event.isManualEntry,
                )
            }
            is SubstitutionLoadingErrorEvent -> {
                viewModel.handleSubstitution(
                    barcodeDetails = event.barcodeDetails,
                    isManualEntry = event.isManualEntry,
                )
            }
            is ProductUpdateErrorEvent -> viewModel.onShopActionItemSelected(event.shopActionItem)
            is UnsavedChangesEvent -> viewModel.emitCloseEvent()
            else -> event.onPrimaryAction?.invoke()
        }
    }
}
