/*
 * Keys a File by its path, appending ':' and its last-modified time when the constructor flag is
 * true.
 */
package image.keys

import coil.request.Options
import java.io.File

class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun getCacheKey(data: File, options: Options): String =
        if (addLastModifiedToFileCacheKey) {
            data.path + ':' + data.lastModified()
        } else {
            data.path
        }
}
