/*
 * Models the action states a shop item can be in, as a closed set of five variants. Each variant
 * fixes its own title, icon, colour pair and test id through the shared constructor. Only the
 * loading and enabled flags, plus a manual-entry flag on Substitute, vary per instance, so callers
 * pick a variant and then set those flags. Because the hierarchy is sealed, a `when` over
 * ItemStatus can be exhaustive.
 */
package app.shop

import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings

/**
 * The display fields live here rather than in the subclasses' primary constructors, so data-class
 * equals, hashCode and copy ignore them. Two instances of the same variant with the same flags
 * compare equal, and copy keeps the fixed look.
 */
sealed class ItemStatus(
    val title: UiText,
    val icon: Int,
    val contentColor: Int,
    val backgroundColor: Int,
    val testId: String
) {
    /**
     * Both flags default to false in every variant, so a bare call such as Done() gives an idle,
     * disabled state.
     */
    abstract val enabledState: Boolean
    abstract val isLoading: Boolean

    data class Reset(
        override val enabledState: Boolean = false,
        override val isLoading: Boolean = false
    ) : ItemStatus(
        title = resource(ShopStrings.action_item_reset),
        icon = ShopDrawables.ic_reset,
        contentColor = ColorResources.foreground_primary,
        backgroundColor = ColorResources.background_recessed,
        testId = "reset"
    )

    data class Done(
        override val enabledState: Boolean = false,
        override val isLoading: Boolean = false
    ) : ItemStatus(
        title = resource(ShopStrings.action_item_done),
        icon = ShopDrawables.ic_done,
        contentColor = ColorResources.background_primary,
        backgroundColor = ColorResources.blue_primary,
        testId = "done"
    )

    data class OutOfStock(
        override val enabledState: Boolean = false,
        override val isLoading: Boolean = false
    ) : ItemStatus(
        title = resource(ShopStrings.action_item_out_of_stock),
        icon = ShopDrawables.ic_unavailable,
        contentColor = ColorResources.red_primary,
        backgroundColor = ColorResources.background_recessed,
        testId = "out_of_stock"
    )

    data class Substitute(
        override val enabledState: Boolean = false,
        override val isLoading: Boolean = false,
        val isManualEntry: Boolean = false
    ) : ItemStatus(
        title = resource(ShopStrings.action_item_substituted),
        icon = ShopDrawables.ic_substitute,
        contentColor = ColorResources.blue_primary,
        backgroundColor = ColorResources.background_recessed,
        testId = "substitute"
    )

    data class Incomplete(
        override val enabledState: Boolean = false,
        override val isLoading: Boolean = false
    ) : ItemStatus(
        title = resource(ShopStrings.action_item_incomplete),
        icon = ShopDrawables.ic_incomplete,
        contentColor = ColorResources.background_primary,
        backgroundColor = ColorResources.blue_primary,
        testId = "incomplete"
    )
}
