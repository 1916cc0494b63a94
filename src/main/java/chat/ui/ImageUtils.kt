/*
 * Saves a local image file into the shared image collection with its EXIF orientation applied, and
 * copies URIs or text to the system clipboard. saveImage first inserts an empty media row through
 * insertImageUri. writeFilteredImage then opens that row's output stream and decodes the file
 * through loadOrientedBitmap, which rotates or flips it with rotateBitmap or flipBitmap. The
 * result is written as JPEG at quality 100. New media rows and URI clips are both labelled with
 * the current local time in yyyyMMdd_HHmmss form.
 */
package chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageUtils {

    companion object {
        private val TAG: String = ImageUtils::class.java.simpleName
    }

    /**
     * Writes only when the resolver returns a stream, and use closes it afterwards. Only
     * FileNotFoundException is caught and logged; any other exception from decoding or compressing
     * reaches saveImage's caller.
     */
    private fun writeFilteredImage(context: Context, file: File, imageUri: Uri) {
        context.contentResolver.openOutputStream(imageUri).use { stream ->
            if (stream != null) {
                try {
                    val loadedBitmap = loadOrientedBitmap(file)
                    loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                } catch (e: FileNotFoundException) {
                    Log.w(TAG, "Error filtering image: " + e.message)
                }
            }
        }
    }

    /**
     * Scales by -1 on each chosen axis before copying; for example, horizontal=true gives scale
     * (-1, 1), which mirrors left to right. Filtering is on for the copy.
     */
    private fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Reads the EXIF Orientation tag, defaulting to normal when it is absent, and applies one
     * transform. Values not listed, such as normal, transpose and transverse, return the decoded
     * bitmap unchanged.
     */
    private fun loadOrientedBitmap(bitmapFile: File): Bitmap {
        val exif = ExifInterface(bitmapFile.path)
        val exifOrientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)

        var bitmap = BitmapFactory.decodeFile(bitmapFile.path)
        when (exifOrientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> bitmap = flipBitmap(bitmap, true, false)

            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap, 180f)

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> bitmap = flipBitmap(bitmap, false, true)

            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap, 270f)
        }

        return bitmap
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps the sides;
     * for example, 4000x3000 becomes 3000x4000.
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun copyUriToClipboard(context: Context, uri: Uri) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Passing the resolver lets ClipData look up the URI's MIME type; the clip label is the
        // current timestamp.
        val clip = ClipData.newUri(context.contentResolver,
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()), uri)
        clipboard.setPrimaryClip(clip)
    }

    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        //set it as primary clip
        clipboard.setPrimaryClip(clip)
    }


    /**
     * The row gets only a timestamp title, and its image bytes come from later writes to the
     * returned URI. The result is null when the resolver does not insert the row.
     */
    fun insertImageUri(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE,
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()))
        return context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }


    /**
     * A non-null result means the row exists, not that its content was written, because write
     * failures inside writeFilteredImage are only logged.
     */
    fun saveImage(context: Context, file: File): Uri? {
        val imageUri = insertImageUri(context)
        if (imageUri != null) {
            writeFilteredImage(context, file, imageUri)
        }

        return imageUri
    }
}
