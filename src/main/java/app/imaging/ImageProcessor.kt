/*
 * Declares a named suspending bitmap transform at a target size; it may return null.
 */
package app.imaging

import coil.size.Size
import android.graphics.Bitmap

interface ImageProcessor {
    val name: String
    suspend fun process(input: Bitmap, size: Size): Bitmap?
}
