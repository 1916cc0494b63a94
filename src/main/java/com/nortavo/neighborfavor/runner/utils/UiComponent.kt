/*
 * Image file helpers for a runner avatar. They create a temporary JPEG in a per-user folder and
 * build an intent that offers a gallery pick or a camera shot. They also shrink and rotate a saved
 * picture in place, and copy content behind a Uri into a file. resizeImage and copyUriToFile log
 * their failures instead of throwing them.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageFileUtils {

    fun createAvatarFile(context: Context, userId: String): File {
        val file = ImageUtils.createFavorFile(context, userId)
        // mkdirs makes sure the parent directory exists before createTempFile runs. createTempFile
        // returns a uniquely named file with the runner_avatar prefix and the .jpg suffix.
        if (!file.exists()) {
            file.mkdirs()
        }
        return File.createTempFile(
            "runner_avatar",
            ".jpg",
            file
        )
    }

    fun createImagePickIntent(
        context: Context,
        imageFile: File?
    ): Intent? {
        // A source is offered only if some activity can handle it. The camera also needs an image
        // file and camera permission.
        val pickIntent =  Intent(Intent.ACTION_PICK).also {
            it.type = "image/*"
        }.takeIf {
            it.resolveActivity(context.packageManager) != null
        }

        val cameraIntent = imageFile
            ?.let { CameraIntentFactory.createCameraIntent(it, context) }
            ?.takeIf {
                PermissionUtils.hasCameraPermission(context) &&
                        it.resolveActivity(context.packageManager) != null
            }

        // With both sources, the chooser opens on the picker and adds the camera as an extra
        // initial intent. With one source, the chooser wraps only that one. With neither, the
        // result is null, and callers must handle that.
        val output = when {
            pickIntent != null && cameraIntent != null -> Intent
                .createChooser(pickIntent, "")
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            cameraIntent != null -> Intent
                .createChooser(cameraIntent, "")
            pickIntent != null -> Intent
                .createChooser(pickIntent, "")
            else -> null
        }
        return output
    }

    fun resizeImage(imageFile: File) {
        try {
            // The file is decoded with 500 by 500 as sampling bounds and rotated by its EXIF
            // rotation. The result overwrites the same file as a JPEG at quality 100.
            val rotation = ImageUtils.getExifRotation(imageFile.absolutePath)
            ImageUtils.saveBitmap(
                ImageUtils.rotateBitmap(
                    ImageUtils.decodeSampledBitmap(imageFile.absolutePath, 500, 500),
                    rotation
                ),
                imageFile,
                Bitmap.CompressFormat.JPEG,
                100
            )
        } catch (e: Exception) {
            // Any exception is only logged, so callers get no signal that resizing failed.
            Timber.w(e, "failed to resize image file")
        }
    }

    /**
     * Copies the content behind [uri] into [outputFile].
     * I/O failures are logged and returned as a failed [Result].
     */
    fun copyUriToFile(context: Context, uri: Uri, outputFile: File): Result<Unit> {
        return try {
            // A FileNotFoundException and a null stream both become IOException, so the outer
            // catch turns them into a failed Result.
            val inputStream = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                throw IOException(e)
            } ?: throw IOException("openInputStream returned null")
            val outputStream = try {
                FileOutputStream(outputFile)
            } catch (e: FileNotFoundException) {
                // The input stream is closed by hand here because the use blocks have not been
                // entered yet. SecurityException is wrapped as well, so it reaches the same
                // failure path.
                inputStream.close()
                throw IOException(e)
            } catch (e: SecurityException) {
                inputStream.close()
                throw IOException(e)
            }
            inputStream.use { input ->
                outputStream.use { output ->
                    val buffer = ByteArray(1024 * 4)
                    var bytesRead: Int
                    // Copies in 4 KB chunks until read returns -1. Writing only bytesRead bytes
                    // keeps stale buffer content from a short last read out of the file.
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                }
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Timber.w(e, "failed to write uri to file")
            Result.failure(e)
        }
    }
}
