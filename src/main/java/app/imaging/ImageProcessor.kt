/*
 * A named bitmap transformation whose process may yield null instead of a bitmap.
 */
package app.imaging

import overlay.NeighborhoodDetailsOverlayEvent
import android.graphics.Bitmap

interface ImageProcessor {
    val name: String
    suspend fun process(input: Bitmap, size: NeighborhoodDetailsOverlayEvent): Bitmap?
}
