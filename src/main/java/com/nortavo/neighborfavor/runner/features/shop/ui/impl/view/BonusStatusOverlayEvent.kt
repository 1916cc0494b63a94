/*
 * Holds composable lambdas for a PIN verification bottom sheet: the sheet body fixed in its Input
 * state, and a round dismiss icon. The body passes empty lambdas for submit, dismiss and reset, so
 * an entered PIN goes nowhere and the state never leaves Input.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState
import theme.AppTheme

object BonusStatusOverlayEvent {
    /**
     * Uses the BottomSheetContent overload that takes a PinVerificationState. fillMaxWidth makes
     * the sheet span its parent's full width.
     */
    val pinVerificationBodyContent: @Composable () -> Unit =
        {
            BottomSheetContent(
                state = PinVerificationState.Input,
                modifier = Modifier.fillMaxWidth(),
                onPinSubmitted = {},
                onDismiss = {},
                onResetState = {},
            )
        }

    /**
     * Styled like the location sheet's dismiss icon, with a 32dp circle, a 24dp glyph and a themed
     * tint. Unlike that icon, its contentDescription comes from a localized resource and it has no
     * test tag.
     */
    val pinDismissButtonContent: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(ShopDrawables.xmark),
                contentDescription = stringResource(ShopStrings.dismiss_pin_verification_sheet),
                modifier =
                    Modifier
                        .size(32.dp)
                        .background(
                            color = AppTheme.colors.iconButtonBackground,
                            shape = RoundedCornerShape(24.dp),
                        )
                        .padding(4.dp),
                tint = AppTheme.colors.iconTint,
            )
        }
}
