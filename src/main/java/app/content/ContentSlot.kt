/*
 * Lists the only kinds of content a slot can hold: an image, a round image, an Int icon or
 * quantity text, so an exhaustive `when` must handle each.
 */
package app.content

import androidx.compose.ui.graphics.Color

sealed class ContentSlot {

    data class Image(
        val image: ImageContent,
        val notificationDotColor: Color? = null,
    ) : ContentSlot()

    /**
     * Has the same fields as Image; only the subclass tells them apart.
     */
    data class RoundImage(
        val roundImage: ImageContent,
        val notificationDotColor: Color? = null,
    ) : ContentSlot()

    data class Icon(
        val icon: Int,
        val contentDescription: String? = null,
        val tint: Color? = null,
    ) : ContentSlot()


    data class Quantity(
        val quantity: String,
    ) : ContentSlot()
}
