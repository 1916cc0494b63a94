/*
 * Models the navigation events raised while picking shop items: a flash event, a scale
 * instructions sheet, and quantity entry events for a picked or a substituted product.
 * QuantityEntry turns a product's name, quantity unit and pick method into the dialog's icon,
 * title, body, description and entry label when the event is created. Subclasses therefore pass
 * only those three values up and may override the cap on the amount entered.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import androidx.annotation.DrawableRes
import app.text.UiText
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeDetails
import kotlin.math.abs

sealed class ShopPickEvent : ShopNavigationEvent() {

    data object FlashEvent : ShopPickEvent()

    sealed class QuantityEvent : ShopPickEvent() {

        data object ScaleInstructionsBottomSheet : QuantityEvent()

        /**
         * The constructor values are plain parameters, not properties. Every display field below
         * is computed once from them at construction and does not change afterwards.
         */
        sealed class QuantityEntry(
            productName: String,
            quantityUnit: QuantityUnit,
            pickMethod: PickMethod,
        ) : QuantityEvent() {

            /**
             * Null here; each subclass overrides it with its own value.
             */
            open val maxAmountAllowed: Float? = null

            /**
             * Read only by the weight branch of entryTitle, where it is passed into the label as a
             * format argument.
             */
            private val shopUnitStr: String =
                when (quantityUnit) {
                    QuantityUnit.OZ -> "oz"
                    QuantityUnit.LBS -> "lbs"
                    QuantityUnit.EACH -> ""
                }
            val isRequestingWeight = QuantityUnit.isWeightUnit(quantityUnit)
            /**
             * A weight unit picked by WEIGH gets ic_weight_lb. A weight unit picked any other way,
             * and every non-weight unit, gets ic_weight_pound.
             */
            @DrawableRes
            val image =
                if (QuantityUnit.isWeightUnit(quantityUnit)) {
                    if (pickMethod == PickMethod.WEIGH) {
                        ShopDrawables.ic_weight_lb
                    } else {
                        ShopDrawables.ic_weight_pound
                    }
                } else {
                    ShopDrawables.ic_weight_pound
                }

            /**
             * Three outcomes: the weigh-all title for weight units picked by WEIGH, the
             * enter-weight title for other weight units, and the enter-quantity title for
             * everything else.
             */
            val title =
                if (QuantityUnit.isWeightUnit(quantityUnit)) {
                    if (pickMethod == PickMethod.WEIGH) {
                        resource(ShopStrings.weigh_all_items_title)
                    } else {
                        resource(ShopStrings.enter_weight_title)
                    }
                } else {
                    resource(ShopStrings.enter_quantity_title)
                }

            /**
             * With WEIGH, the body holds the weighing instructions and the product name moves to
             * itemDescription. Otherwise the name itself is the body and itemDescription stays
             * null, so the name is shown once in either case.
             */
            val body: UiText =
                if (pickMethod == PickMethod.WEIGH) {
                    resource(ShopStrings.weight_instructions)
                } else {
                    literal(productName)
                }

            val itemDescription =
                if (pickMethod == PickMethod.WEIGH) {
                    literal(productName)
                } else {
                    null
                }
            /**
             * A weight unit puts its unit text from shopUnitStr into the label, using the
             * total-weight wording for WEIGH and the weight-by wording otherwise. Non-weight units
             * get the plain quantity label with no argument.
             */
            val entryTitle: UiText.Resource =
                if (QuantityUnit.isWeightUnit(quantityUnit)) {
                    if (pickMethod == PickMethod.WEIGH) {
                        resource(ShopStrings.total_weight_title, shopUnitStr)
                    } else {
                        resource(ShopStrings.weight_by_title, shopUnitStr)
                    }
                } else {
                    resource(ShopStrings.quantity_entry_label)
                }

            /**
             * Builds the shown name the same way as QuantityPickEntryEvent, from the
             * substitution's name and average weight. It also takes its unit and pick method from
             * the substitution product.
             */
            data class QuantitySubstitutionEntryEvent(
                val barcodeDetails: BarcodeDetails,
                val isManualEntry: Boolean,
                val substitutionProduct: SubstitutionProduct
            ) : QuantityEntry(
                listOfNotNull(substitutionProduct.name, substitutionProduct.averageWeight).joinToString(),
                substitutionProduct.pickUnit,
                substitutionProduct.pickMethod
            ) {
                /**
                 * Substitutions get no cap whatever their unit, keeping the same null as the base
                 * class.
                 */
                override val maxAmountAllowed: Float? = null
            }

            /**
             * The name shown to the shopper is the product name and average weight joined with ",
             * ". A name "Apples" and weight 0.5 give "Apples, 0.5"; without a weight, the name alone.
             */
            data class QuantityPickEntryEvent(
                val barcodeDetails: BarcodeDetails,
                val isManualEntry: Boolean,
                val shopProduct: ShopProduct,
                val currentPickQuantity: Float = 0f
            ) : QuantityEntry(
                listOfNotNull(shopProduct.name, shopProduct.averageWeight).joinToString(),
                shopProduct.pickUnit,
                shopProduct.pickMethod
            ) {
                // Only items counted by the piece are capped at the quantity still left to pick
                override val maxAmountAllowed =
                    if (shopProduct.pickUnit == QuantityUnit.EACH) {
                        // The cap is the ordered quantity minus the picked quantity, floored at
                        // zero so it is never negative. Ordering 6 with 2 already picked allows 4 more.
                        (shopProduct.quantity - currentPickQuantity).coerceAtLeast(0f)
                    } else {
                        null
                    }
            }
        }
    }
}
