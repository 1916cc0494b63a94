/*
 * Holds a cell's left-side content: an icon, a quantity text, a round image and an optional
 * colored notification dot.
 */
package favor.cell.content

import androidx.annotation.ColorRes

data class LeftOption(
    val icon: ImageContent? = null,
    val quantity: String? = null,
    val roundImage: ImageContent? = null,
    val showNotificationDot: Boolean = false,
    @ColorRes val notificationDotColor: Int? = null
)
