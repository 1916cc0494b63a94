/*
 * Defines the product-screen dialogs as DialogEvent subclasses with resource-backed text and
 * drawables. Dialogs without payload are data objects. Those that carry an ItemStatus, or
 * BarcodeDetails with a manual-entry flag, are data classes, so two events are equal only when
 * that payload matches. None of them sets a callback, so the button actions depend on the event
 * type and the fields it carries.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import app.shop.ItemStatus
import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeDetails

sealed class ProductDialogEvent() : DialogEvent() {
    /**
     * The primary text is null and dismiss sits in the secondary slot, so only one labelled button
     * is offered.
     */
    data object NoSubstitutionsAllowedEvent : ProductDialogEvent() {
        override val image: Int = ShopDrawables.ic_no_sub

        override val title: UiText = resource(ShopStrings.no_sub_title)

        override val body: UiText? = resource(ShopStrings.no_sub_body)

        override val primaryButtonText: UiText? = null

        override val secondaryButtonText: UiText? = resource(ShopStrings.dismiss)
    }

    /**
     * Carries the ItemStatus this error refers to. Because it is a data class, two events for
     * different items are not equal.
     */
    data class ProductUpdateErrorEvent(
        val shopActionItem: ItemStatus
    ) :
        ProductDialogEvent() {
        override val title = resource(ShopStrings.error_general_title)

        override val body = resource(ShopStrings.error_general_body)

        override val image: Int = ShopDrawables.ic_error_exlamation_mark

        override val primaryButtonText = resource(ShopStrings.try_again)

        override val secondaryButtonText = resource(ShopStrings.cancel)
    }

    /**
     * The barcode details and manual-entry flag do not feed any displayed field here. They only
     * travel with the event to whoever handles the substitute or cancel choice.
     */
    data class SubstitutionWarningEvent(
        val barcodeDetails: BarcodeDetails,
        val isManualEntry: Boolean,
    ) : ProductDialogEvent() {

        override val image: Int = ShopDrawables.ic_substitution_warning


        override val title = resource(ShopStrings.substitution_warning_title)

        override val body = resource(ShopStrings.substitution_waring_body)

        override val primaryButtonText = resource(ShopStrings.substitute)

        override val secondaryButtonText = resource(ShopStrings.cancel)
    }

    /**
     * Shows the same title, body, image and buttons as ProductUpdateErrorEvent, but carries
     * barcode context instead of an ItemStatus.
     */
    data class SubstitutionLoadingErrorEvent(
        val barcodeDetails: BarcodeDetails,
        val isManualEntry: Boolean,
    ) : ProductDialogEvent() {
        override val title = resource(ShopStrings.error_general_title)

        override val body = resource(ShopStrings.error_general_body)

        override val image: Int = ShopDrawables.ic_error_exlamation_mark

        override val primaryButtonText = resource(ShopStrings.try_again)

        override val secondaryButtonText = resource(ShopStrings.cancel)
    }

    /**
     * The Nothing? type forces the image to null. The primary exit button uses red_primary in
     * place of the inherited blue default.
     */
    data object UnsavedChangesEvent : ProductDialogEvent() {
        override val image: Nothing? = null

        override val title = resource(ShopStrings.error_title_unsaved_changes)

        override val body = resource(ShopStrings.error_body_unsaved_changes)

        override val primaryButtonText = resource(ShopStrings.exit)

        override val secondaryButtonText = resource(ShopStrings.cancel)

        override val primaryButtonColor = ColorResources.red_primary
    }

    /**
     * Like NoSubstitutionsAllowedEvent, this offers only a dismiss label in the secondary slot,
     * with the primary text left null.
     */
    data object InvalidBarcodeEvent : ProductDialogEvent() {
        override val image: Int = ShopDrawables.ic_error_exlamation_mark

        override val title: UiText? = resource(ShopStrings.invalid_barcode_title)

        override val body: UiText? = resource(ShopStrings.invalid_barcode_body)

        override val primaryButtonText: UiText? = null

        override val secondaryButtonText: UiText? = resource(ShopStrings.dismiss)
    }
}
