package com.nortavo.neighborfavor.runner.utils

import android.util.DisplayMetrics
import android.util.TypedValue
import java.util.regex.Pattern

object ImageUrlResizer {
    private val imageServicePattern: Pattern by lazy {
        // Can match anywhere in the URL, not only in the host, because find() is used and nothing
        // is anchored.
        Pattern.compile("images.*\\..*\\.com")
    }

    /**
     * Resize the given URL for the given bounds
     */
    @JvmStatic
    fun resizeUrl(url: String, targetWidth: Int, targetHeight: Int): String {
        // Only matching URLs without an "f-png" segment are resized, so a URL already resized here
        // comes back unchanged.
        return url.takeIf {
            imageServicePattern.matcher(it).find() && !it.contains("f-png")
        }?.let {
            appendSize(
                baseUrl = it,
                width = targetWidth,
                height = targetHeight
            )
        } ?: url
    }

    /**
     * Resize the given URL for the given bounds and the density of the display metrics, i.e. converting the give dp
     * number to pixel
     */
    fun buildDensityScaledUrl(baseUrl: String, displayMetrics: DisplayMetrics, widthDP: Int, heightDP: Int): String {
        // Converts dp to px by display density: 100dp at density 2.0 gives 200px. toInt truncates
        // any fraction.
        val heightPixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDP.toFloat(),
            displayMetrics
        ).toInt()

        return appendSize(
            baseUrl = baseUrl,
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                widthDP.toFloat(),
                displayMetrics
            ).toInt(),
            height = heightPixel
        )
    }

    /**
     * A null size omits its part: (url, 300, null) gives "url/f-png_w-300". baseUrl is not checked
     * for an existing suffix.
     */
    fun appendSize(baseUrl: String, width: Int?, height: Int?): String {
        return "$baseUrl/f-png" +
            width?.let { "_w-$it" }
                .orEmpty() +
            height?.let { "_h-$it" }
                .orEmpty()
    }
}
