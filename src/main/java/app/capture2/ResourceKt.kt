package app.capture2

import android.content.Context
import java.io.File

/**
 * The id of the raw resource with this name in the app's package, or 0 when there is none.
 */
internal fun getResourceIdByName(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "raw", context.packageName)

/**
 * A file path for a sound given by uri: absolute paths are kept, relative ones are taken from the
 * app's files folder.
 */
internal fun getResourceUri(context: Context, uri: String): String {
    val file = File(uri)
    return if (file.isAbsolute) file.path else File(context.filesDir, uri).path
}
