/*
 * A stored composable lambda that draws nothing when invoked.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.runtime.Composable

internal val PromoSheetEmptyContent: @Composable () -> Unit = { }
