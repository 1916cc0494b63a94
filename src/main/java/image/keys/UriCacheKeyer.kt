/*
 * Keys a Uri by its string form; android.resource Uris also get the night-mode bits of uiMode
 * appended, so light and dark variants get different keys.
 */
package image.keys

import coil.request.Options
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyer : CacheKeyer<Uri> {
    override fun getCacheKey(data: Uri, options: Options): String =
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
}
