/*
 * Builds an image-capture intent that tells the camera app to write its photo into a given file,
 * shared as a content URI from a FileProvider.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object CameraIntentFactory {
    private const val FILE_PROVIDER_AUTHORITY = "com.nortavo.neighborfavor.runner.fileprovider"

    @JvmStatic
    fun createCameraIntent(file: File, context: Context): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.resolveActivity(context.packageManager)

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths set
        // up for this authority.
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        return takePictureIntent
    }
}
