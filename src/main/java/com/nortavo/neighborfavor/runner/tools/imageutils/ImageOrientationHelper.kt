/*
 * Reads an image file's EXIF orientation as degrees and rotates a bitmap by such an angle. The
 * scaling use case passes the result of the first straight into the second.
 */
package com.nortavo.neighborfavor.runner.tools.imageutils

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import timber.log.Timber
import java.io.IOException

internal object ImageOrientationHelper {

    /**
     * Flipped or transposed orientations, a missing tag and plain normal all fall through to 0. An
     * unreadable file is logged and also yields 0.
     */
    fun readExifRotation(path: String): Int {
        var rotationInDegrees = 0
        try {
            val exif = ExifInterface(path)
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationInDegrees = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationInDegrees = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationInDegrees = 270
            }
        } catch (e: IOException) {
            Timber.w(e)
        }
        return rotationInDegrees
    }

    fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
        if (degrees == 0) return this
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), this.width / 2f, this.height / 2f)
        // createBitmap can hand back the receiver itself, so the source is recycled only when a
        // distinct bitmap comes back. Callers must not use the receiver after a rotation. On
        // out-of-memory the original bitmap is returned unrotated.
        return try {
            Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
                .takeIf { it != this }
                ?.also { this.recycle() }
                ?: this
        } catch (e: OutOfMemoryError) {
            Timber.w(e)
            this
        }
    }

}
