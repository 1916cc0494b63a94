/*
 * Describes batching status for display: an optional text resource with its color, plus a bag icon
 * drawable.
 */
package settings

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class BatchingStatus(
    val statusText: StatusText?,
    @DrawableRes val bagIcon: Int,
) {
    @Stable
    data class StatusText(
        @StringRes val resource: Int, @ColorRes val style: Int,
    )
}
