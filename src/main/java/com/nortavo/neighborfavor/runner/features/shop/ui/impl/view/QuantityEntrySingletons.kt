/*
 * Holds three composable lambdas as fields of one object, so each is created once with the object
 * and the same instance can be handed to any slot of that type. The first draws a round 32 dp
 * dismiss icon in theme colours. The other two each call showBottomSheetContent with a fixed
 * QuantityPickEntryEvent whose isValid is false, for the same Ketchup product. Those two events
 * differ only in the unit. Their callbacks ignore every argument. The lambdas share no state, and
 * they can be invoked in any order.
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
     * Size comes before background and padding, so the surface fills the whole 32 dp box and the
     * glyph is inset 4 dp, leaving 24 dp for it; a 24 dp corner radius is larger than half of 32
     * dp, which Compose scales down, so the shape draws as a circle.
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
     * Builds a product of 3f units counted EACH, with no editedUnits and status NOT_SHOPPED;
     * onSubmit drops both of its arguments and onDismiss is empty, so nothing done in the sheet
     * reaches any code outside it.
     */
    internal val lambda2: @Composable () -> Unit = {
        showBottomSheetContent(
            event = ShopPickEvent.Action.Quantity.QuantityPickEntryEvent(
                barcodeDetails = BarcodeDetails(
                    systemId = "12345678900",
                    slot = "1234567890"
                ),
                isValid = false,
                product = ShopProduct(
                    orderId = 2,
                    orderProductId = "Id1",
                    name = "Ketchup",
                    storeItemId = null,
                    units = 3f,
                    quantityUnit = QuantityUnit.EACH,
                    editedUnits = null,
                    status = ShoppingStatus.NOT_SHOPPED,
                    upc = Spec(
                        type = Spec.Type.UPC,
                        value = ""
                    ),
                    policy = ContactType.RUNNER_JUDGMENT,
                    soldByWeight = QuantityUnit.EACH
                )
            ),
            onSubmit = { _, _ -> },
            onDismiss = {}
        )
    }

    /**
     * Matches lambda2 field for field except that quantityUnit and soldByWeight are both LBS
     * instead of EACH, so the two sheets differ only in how the 3f amount is measured.
     */
    internal val lambda3: @Composable () -> Unit = {
        showBottomSheetContent(
            event = ShopPickEvent.Action.Quantity.QuantityPickEntryEvent(
                barcodeDetails = BarcodeDetails(
                    systemId = "12345678900",
                    slot = "1234567890"
                ),
                isValid = false,
                product = ShopProduct(
                    orderId = 2,
                    orderProductId = "Id1",
                    name = "Ketchup",
                    storeItemId = null,
                    units = 3f,
                    quantityUnit = QuantityUnit.LBS,
                    editedUnits = null,
                    status = ShoppingStatus.NOT_SHOPPED,
                    upc = Spec(
                        type = Spec.Type.UPC,
                        value = ""
                    ),
                    policy = ContactType.RUNNER_JUDGMENT,
                    soldByWeight = QuantityUnit.LBS
                )
            ),
            onSubmit = { _, _ -> },
            onDismiss = {}
        )
    }
}
