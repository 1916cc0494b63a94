/*
 * Describes each shop dialog as data: an optional drawable or icon URL, title, body, two button
 * labels, a primary button colour and optional button callbacks, sent as a ShopNavigationEvent.
 * Subclasses override the abstract fields with fixed or derived values, and inherit the defaults
 * for the rest. WarningEvent builds all its content from a FavorSummary and picks each button
 * label by matching an action type in the summary's action list.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import app.returns.model.FavorSummary
import app.text.UiText
import app.text.literal
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources

sealed class DialogEvent : ShopNavigationEvent() {
    abstract val image: Int?
    open val iconUrl: String? = null
    abstract val title: UiText?
    abstract val body: UiText?
    abstract val primaryButtonText: UiText?
    abstract val secondaryButtonText: UiText?
    open val primaryButtonColor: Int = ColorResources.blue_primary

    /**
     * Both callbacks default to null, and only WarningEvent accepts them as constructor
     * parameters.
     */
    open val onPrimaryAction: (() -> Unit)? = null
    open val onSecondaryAction: (() -> Unit)? = null

    /**
     * class that is a generation of a [FavorSummary] dialog
     *
     * @param onPrimaryAction - is there an optional callback for that primary button
     */

    data class WarningEvent(
        val warning: FavorSummary,
        override val onPrimaryAction: (() -> Unit)? = null,
        override val onSecondaryAction: (() -> Unit)? = null,
    ) : DialogEvent() {

        override val image: Int? = null
        override val iconUrl: String? = warning.iconUrlText

        /**
         * A missing title or description stays null instead of becoming an empty literal.
         */
        override val title: UiText? = warning.title?.let { literal(it) }
        override val body: UiText? = warning.descriptionText?.let { literal(it) }
        override val secondaryButtonText: UiText? =
            findAction(ActionType.SECONDARY)?.displayTitle?.let { literal(it) }
        override val primaryButtonText: UiText? =
            findAction(ActionType.PRIMARY)?.displayTitle?.let { literal(it) }

        /**
         * A null action list is treated as empty, and null entries are skipped by the safe call.
         * If two actions share a type, the first one wins. With no match, that button's text is
         * null.
         */
        private fun findAction(actionType: ActionType): Actions? {
            return warning.actionList.orEmpty().firstOrNull { it?.actionType == actionType }
        }
    }

    enum class DialogActionType {
        PRIMARY,//use onPrimaryAction
        SECONDARY, //use onSecondaryAction
    }
}
