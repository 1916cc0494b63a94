/*
 * Rewrites image-service URLs so they request a PNG at a given pixel size, and leaves every other
 * URL unchanged.
 */
package com.nortavo.neighborfavor.runner.tools.imageutils

import java.util.regex.Pattern

object ImageServiceUrls {
    private val imageServicePattern by lazy { Pattern.compile("images.*\\..*\\.com") }

    /**
     * Resize image using image service
     */
    @JvmStatic
    fun resizeUrl(url: String, targetWidth: Int?, targetHeight: Int?): String {
        // The pattern is searched anywhere in the URL. A URL already containing f-png is skipped,
        // so the suffix is never appended twice. For example, a matching url with a null width and
        // a height of 200 becomes url + "/f-png_h-200".
        val imageServiceUrl = url.takeIf {
            imageServicePattern.matcher(url).find() && !url.contains("f-png")
        }
        return imageServiceUrl?.let { buildSizedUrl(it, targetWidth, targetHeight) } ?: url
    }

    // Appends the PNG format and size suffix, e.g. "/f-png_w-100_h-200"
    fun buildSizedUrl(baseUrl: String, width: Int?, height: Int?): String {
        var url = "$baseUrl/f-png"

        if (width != null) {
            url = "${url}_w-$width"
        }

        if (height != null) {
            url = "${url}_h-$height"
        }

        return url
    }

}
