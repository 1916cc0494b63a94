package alert

import androidx.annotation.DrawableRes

/**
 * Where an alert icon comes from: a drawable resource, or an image loaded from a URL.
 */
sealed interface AlertIconSource {
    data class Resource(@DrawableRes val resId: Int) : AlertIconSource

    data class Url(val source: String) : AlertIconSource
}
