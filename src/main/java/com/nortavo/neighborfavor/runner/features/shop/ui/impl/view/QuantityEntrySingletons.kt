/*
 * Holds three composable lambdas as properties of an object, so each is built once and can be
 * passed wherever a `@Composable () -> Unit` slot is expected. The first draws a 32dp "xmark"
 * dismiss icon on a round, surface-colored background. The other two render BottomSheetContent
 * with a fully built QuantityPickEntryEvent for a scanned, in-stock product that has not been
 * shopped yet. Those two differ only in their units, EACH versus LBS, which gives one count-based
 * and one weight-based product. Their callbacks ignore their arguments, so confirming or
 * dismissing changes nothing, and the lambdas share no state beyond theme colors read during
 * composition.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.Spec
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeDetails
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent

/**
 * Cached composable lambdas of the quantity entry bottom sheet.
 */
public object QuantityEntrySingletons {

    /**
     * Modifier order matters here. Size fixes the outer box at 32dp, and background then fills the
     * whole box. Padding comes last, so it insets only the glyph, leaving 32 - 2×4 = 24dp for it.
     * The 24dp corner radius is more than half of 32dp, so RoundedCornerShape clamps it to 16dp
     * and the fill becomes a full circle.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ShopDrawables.xmark),
            contentDescription = "dismiss",
            modifier = Modifier
                .size(32.dp)
                .background(AppTheme.colors.surface, RoundedCornerShape(24.dp))
                .padding(4.dp),
            tint = AppTheme.colors.onSurface
        )
    }

    /**
     * This is the count-based case: quantityUnit and pickUnit are both EACH with a quantity of 3f.
     * isManualEntry is false and barcode details are supplied, which matches a scanned entry
     * rather than a typed one. onConfirm takes two arguments and discards both, and onDismiss does
     * nothing, so the sheet can be shown but not acted on.
     */
    internal val lambda2: @Composable () -> Unit = {
        BottomSheetContent(
            event = ShopPickEvent.QuantityEvent.QuantityEntry.QuantityPickEntryEvent(
                barcodeDetails = BarcodeDetails(
                    barcode = "12345678900",
                    upc = "1234567890"
                ),
                isManualEntry = false,
                shopProduct = ShopProduct(
                    id = "Id1",
                    shoppingSequence = 2,
                    name = "Ketchup",
                    quantity = 3f,
                    quantityUnit = QuantityUnit.EACH,
                    pickUnit = QuantityUnit.EACH,
                    imageUrl = null,
                    averageWeight = null,
                    size = null,
                    category = null,
                    upcs = emptyList(),
                    location = null,
                    status = ShoppingStatus.NOT_SHOPPED,
                    scannedItems = emptyList(),
                    requiresIdCheck = false,
                    pickMethod = PickMethod.SCAN,
                    isInStock = true,
                    spec = Spec(
                        type = Spec.Type.UPC,
                        identifier = ""
                    ),
                    notes = null,
                    specialInstructions = emptyList(),
                    contactType = ContactType.RUNNER_JUDGMENT,
                    preferredItems = emptyList(),
                    substitutions = emptyList(),
                    tipsId = null
                )
            ),
            onConfirm = { _, _ -> },
            onDismiss = {}
        )
    }

    /**
     * This is the weight-based counterpart of lambda2. Every argument is identical except
     * quantityUnit and pickUnit, which are LBS. The same 3f quantity is therefore paired with a
     * pound unit instead of a per-item unit. Keep the two lambdas in step when changing
     * ShopProduct fields, or they will stop differing only by unit.
     */
    internal val lambda3: @Composable () -> Unit = {
        BottomSheetContent(
            event = ShopPickEvent.QuantityEvent.QuantityEntry.QuantityPickEntryEvent(
                barcodeDetails = BarcodeDetails(
                    barcode = "12345678900",
                    upc = "1234567890"
                ),
                isManualEntry = false,
                shopProduct = ShopProduct(
                    id = "Id1",
                    shoppingSequence = 2,
                    name = "Ketchup",
                    quantity = 3f,
                    quantityUnit = QuantityUnit.LBS,
                    pickUnit = QuantityUnit.LBS,
                    imageUrl = null,
                    averageWeight = null,
                    size = null,
                    category = null,
                    upcs = emptyList(),
                    location = null,
                    status = ShoppingStatus.NOT_SHOPPED,
                    scannedItems = emptyList(),
                    requiresIdCheck = false,
                    pickMethod = PickMethod.SCAN,
                    isInStock = true,
                    spec = Spec(
                        type = Spec.Type.UPC,
                        identifier = ""
                    ),
                    notes = null,
                    specialInstructions = emptyList(),
                    contactType = ContactType.RUNNER_JUDGMENT,
                    preferredItems = emptyList(),
                    substitutions = emptyList(),
                    tipsId = null
                )
            ),
            onConfirm = { _, _ -> },
            onDismiss = {}
        )
    }
}
