/*
 * Sealed UI state for an item's details. FullDetails carries text, quantity, spec, stock, image
 * URL, tips and instructions. ReducedDetails is a compact form keyed by itemIdentifier, with a
 * drawable resource and availability and delete flags.
 */
package app.shop

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import app.text.UiText
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.Spec

@Immutable
sealed class ItemDetailsState {
    @Immutable
    data class FullDetails(
        val title: List<UiText>,
        val description: List<UiText>,
        val quantity: UiText?,
        val quantityUnit: QuantityUnit,
        val spec: Spec?,
        val isInStock: Boolean,
        val imageUrl: String?,
        val hasItemTips: Boolean,
        val specialInstructions: List<UiText>
    ) : ItemDetailsState()

    /**
     * canDeleteItem is a var, so it can change after construction, and it takes part in equals and
     * hashCode.
     */
    @Stable
    data class ReducedDetails(
        val itemIdentifier: String,
        val title: List<UiText>,
        val description: List<UiText>,
        val imageRes: Int?,
        val isUnavailable: Boolean,
        var canDeleteItem: Boolean
    ) : ItemDetailsState()
}
