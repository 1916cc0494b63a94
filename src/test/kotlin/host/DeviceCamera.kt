package host

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.FileOutputStream

/** A phone with a camera app and a gallery: the picture-taking intents the app builds resolve to them. */
internal fun photoApps(app: Context) {
    shadowOf(app.packageManager).apply {
        val camera = ComponentName("com.example.camera", "com.example.camera.CaptureActivity")
        addActivityIfNotPresent(camera)
        addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val gallery = ComponentName("com.example.gallery", "com.example.gallery.PickActivity")
        addActivityIfNotPresent(gallery)
        for (action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT)) {
            addIntentFilterForActivity(gallery, IntentFilter(action, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }
}

/**
 * The camera app's part for a chooser the app started: takes the camera intent it offers and writes a picture where
 * that intent asks (its EXTRA_OUTPUT, a content URI of the app's file provider). Returns the camera's empty answer.
 */
internal fun takePicture(app: Context, chooser: Intent): Intent {
    val offered = listOfNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)) +
        chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java).orEmpty()
    val camera = offered.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
    val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    // Written through the descriptor the provider opens; closing the descriptor itself needs java.io opened to
    // Robolectric, so only the stream over it is closed.
    val file = app.contentResolver.openFileDescriptor(output, "w")!!
    FileOutputStream(file.fileDescriptor).use {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    return Intent()
}
