/*
 * Holds three composable lambdas for the scale instructions sheet, each built once as an object
 * property. One draws the same circular 32dp dismiss icon, and one shows the Instructions row with
 * the scale-weight icon and the alternative instruction text. The third renders BottomSheetContent
 * with a dismiss callback that does nothing.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings

/**
 * Cached composable lambdas of the scale instructions bottom sheet.
 */
public object ScaleInstructionsSingletons {

    /**
     * Background comes before padding, so the fill covers the full 32dp box while the glyph is
     * inset by 4dp. The 24dp radius is clamped to a full circle.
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
     * The AnimatedVisibilityScope receiver means this lambda can only be invoked inside such a
     * scope, although the body never uses it. The test tag lets UI tests locate the row.
     */
    internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Instructions(
            icon = painterResource(ShopDrawables.ic_scale_weight),
            instruction = stringResource(ShopStrings.scale_instructions_alternative),
            modifier = Modifier.testTagAsResourceId("scale_instructions_manual_entry")
        )
    }

    /**
     * The empty onDismiss means a dismiss action here has no effect.
     */
    internal val lambda3: @Composable () -> Unit = {
        BottomSheetContent(onDismiss = {})
    }
}
