/*
 * Models an image as either a local resource id or a URL with optional error and placeholder ids,
 * with size, rotation, description and tint shared through the sealed base.
 */
package app.content

import androidx.compose.ui.graphics.Color
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize

/**
 * Each subclass overrides these properties and passes the same values to this constructor, so both
 * views agree.
 */
sealed class ImageContent(
    open val imageSize: ImageSize,
    open val rotation: Float,
    open val contentDescription: String?,
    open val tint: Color?,
) {

    data class ResourceImageContent(
        val resId: Int,
        override val imageSize: ImageSize = ImageSize.LARGE,
        override val rotation: Float = 0f,
        override val contentDescription: String? = null,
        override val tint: Color? = null,
    ) : ImageContent(imageSize, rotation, contentDescription, tint)


    data class NetworkImageContent(
        val url: String,
        val errorResId: Int? = null,
        val placeHolderId: Int? = null,
        override val imageSize: ImageSize = ImageSize.LARGE,
        override val rotation: Float = 0f,
        override val contentDescription: String? = null,
        override val tint: Color? = null,
    ) : ImageContent(imageSize, rotation, contentDescription, tint)
}
