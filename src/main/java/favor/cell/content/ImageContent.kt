/*
 * Describes one image by drawable resource or URL, with error and placeholder drawables and a size
 * that defaults to ImageSize.LARGE.
 */
package favor.cell.content

import androidx.annotation.DrawableRes
import com.brivodor.delivery.shared.favor.cell.model.ImageSize

data class ImageContent(
    @DrawableRes val resId: Int? = null,
    val url: String? = null,
    @DrawableRes val errorResId: Int? = null,
    val imageSize: ImageSize = ImageSize.LARGE,
    @DrawableRes val placeHolderId: Int? = null
)
