package com.nortavo.neighborfavor.runner.tools.imageutils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import timber.log.Timber
import com.nortavo.neighborfavor.runner.tools.imageutils.ImageOrientationHelper.rotateBitmap
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ScaleImageFileUseCase {
    /**
     * Scales an image to the desired height; aspect ratio is preserved.
     * The file on disk is updated with the new image.
     *
     * @param imageFile The file to be scaled
     * @param requiredHeight The final image height, in pixels
     * @param dispatcher [CoroutineDispatcher] to run this function on
     *
     * @return [Result]:
     *   - **success:** [File] contains the scaled image, or the image was already smaller than [requiredHeight]
     *   - **failure:** [Throwable] describes the reason
     */
    suspend operator fun invoke(
        imageFile: File,
        requiredHeight: Int,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Result<Unit> = withContext(dispatcher) {
        // First check if the incoming image is smaller than the desired height
        try {
            // Since the file may be really big, we only decode the pixel bounds, without loading it into memory
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imageFile.path, options)
            if (options.outHeight < 0) return@withContext Result.failure(BitmapDecodeException())
            // An image already shorter than the target is left untouched on disk and still counts
            // as success.
            if (options.outHeight < requiredHeight) return@withContext Result.success(Unit)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            return@withContext Result.failure(e)
        }

        // decodeFile returns null for undecodable data, which is reported as
        // BitmapDecodeException.
        val bitmapInput = try {
            BitmapFactory.decodeFile(imageFile.path)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            return@withContext Result.failure(e)
        } ?: return@withContext Result.failure(
            BitmapDecodeException()
        )

        // Width follows the height ratio. For example, 4000x3000 scaled to height 1000 gives
        // factor 3.0 and width 1333.
        val widthScaleFactor: Float =
            bitmapInput.height.toFloat() / requiredHeight
        val widthTarget = (bitmapInput.width / widthScaleFactor).roundToInt()
        val bitmapScaled = try {
            Bitmap.createScaledBitmap(
                bitmapInput,
                widthTarget,
                requiredHeight,
                true
            )
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
            return@withContext Result.failure(e)
        }
        // Rotation is read here, before the file is overwritten below. decodeFile ignores EXIF
        // orientation and compress writes none, so the rotation is baked into the pixels.
        val bitmapOutput = bitmapScaled.rotateBitmap(ImageOrientationHelper.readExifRotation(imageFile.path))

        // Replaces the original file with a JPEG at quality 70, whatever its former format.
        FileOutputStream(imageFile).use { bitmapOutput.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        return@withContext Result.success(Unit)
    }
}
