package app.content

import J0.t0_2

/**
 * Sealed, so an exhaustive when must handle all four slot kinds.
 */
sealed class ContentSlot {

    data class Image(
        val image: ImageContent,
        val notificationDotColor: t0_2? = null,
    ) : ContentSlot()

    data class RoundImage(
        val roundImage: ImageContent,
        val notificationDotColor: t0_2? = null,
    ) : ContentSlot()

    data class Icon(
        val icon: Int,
        val contentDescription: String? = null,
        val tint: t0_2? = null,
    ) : ContentSlot()


    /**
     * Quantity is held as display text, not a number.
     */
    data class Quantity(
        val quantity: String,
    ) : ContentSlot()
}
