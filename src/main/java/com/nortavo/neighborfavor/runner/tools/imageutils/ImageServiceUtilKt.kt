/*
 * Composable helpers that turn Dp sizes into pixels with the current density and pass them to
 * ImageServiceUrls.resizeUrl. The square variants use one size for both width and height.
 */
package com.nortavo.neighborfavor.runner.tools.imageutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun String.heightConstrainedPngImageUrl(height: Dp): String {
    // The width is null, so only the height suffix is added.
    return ImageServiceUrls.resizeUrl(
        url = this,
        targetWidth = null,
        targetHeight = with(LocalDensity.current) { height.roundToPx() },
    )
}

@Composable
fun String.pngImageUrl(width: Dp, height: Dp): String {
    val density = LocalDensity.current
    return ImageServiceUrls.resizeUrl(
        url = this,
        targetWidth = with(density) { width.roundToPx() },
        targetHeight = with(density) { height.roundToPx() },
    )
}

@Composable
fun String.pngImageUrl(size: Dp): String = pngImageUrl(size, size)

@Composable
fun pngImageUrlSquare(imageUrl: String, sizeDp: Dp): String = imageUrl.pngImageUrl(sizeDp)

/**
 * The explicit JVM name keeps this extension from clashing with the top-level pngImageUrlSquare,
 * which has the same parameter types.
 */
@Composable
@JvmName("pngImageUrlSquareOf")
fun String.pngImageUrlSquare(sizeDp: Dp): String = pngImageUrl(sizeDp)
