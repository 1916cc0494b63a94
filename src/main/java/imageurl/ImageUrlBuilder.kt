package imageurl

import android.net.Uri

object ImageUrlBuilder {
    /**
     * The image URL asking for the given size in pixels, as width and height query parameters.
     */
    fun build(input: String, width: Int, height: Int): String =
        Uri.parse(input).buildUpon()
            .appendQueryParameter("width", width.toString())
            .appendQueryParameter("height", height.toString())
            .build()
            .toString()
}
