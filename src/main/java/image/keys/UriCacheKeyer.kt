package image.keys

import Y2.j_2
import android.content.ContentResolver
import android.net.Uri

class UriCacheKeyer : CacheKeyer<Uri> {
    override fun getCacheKey(data: Uri, options: j_2): String =
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${coil.util.j_2.m(options.g().resources.configuration)}"
        } else {
            data.toString()
        }
}
