/*
 * Keeps each barcode-capture composable in a stored lambda field, so callers can pass one
 * ready-made slot value instead of building a new lambda each time. Every lambda only forwards to
 * the matching object's render().
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object BarcodeCaptureComposables {

    /**
     * Composable lambda for [BarcodeCaptureVisibleContent].
     */
    @JvmField
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = @Composable { BarcodeCaptureVisibleContent.render() }

    /**
     * Composable lambda for [BarcodeCaptureHint].
     */
    @JvmField
    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = @Composable { BarcodeCaptureHint.render() }

    /**
     * Composable lambda for [BarcodeCaptureClearIcon].
     */
    @JvmField
    val lambda3: @Composable () -> Unit = @Composable { BarcodeCaptureClearIcon.render() }

    /**
     * Composable lambda for [BarcodeCaptureSearchIcon].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = @Composable { BarcodeCaptureSearchIcon.render() }

    /**
     * Composable lambda for [BarcodeCaptureWeightTooltip].
     */
    @JvmField
    val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = @Composable { BarcodeCaptureWeightTooltip.render() }
}
