/*
 * Supplies a fixed 16 dp vertical gap for use as a spacer item inside the promo list's lazy
 * layout.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PromoListSpacerItem() {
    Spacer(modifier = Modifier.height(16.dp))
}
