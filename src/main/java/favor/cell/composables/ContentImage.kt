package favor.cell.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.content.ImageContent
import coil.compose.AsyncImage

/**
 * Draws a cell image: a drawable resource, or an image loaded from its URL with its placeholder
 * and error drawables. The image's tint, if any, is applied.
 */
@Composable
internal fun ContentImage(
    imageContent: ImageContent,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val colorFilter = imageContent.tint?.let { ColorFilter.tint(it) }
    when (imageContent) {
        is ImageContent.ResourceImageContent -> Image(
            painter = painterResource(imageContent.resId),
            contentDescription = imageContent.contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
        is ImageContent.NetworkImageContent -> AsyncImage(
            model = imageContent.url,
            contentDescription = imageContent.contentDescription,
            modifier = modifier,
            placeholder = imageContent.placeHolderId?.let { painterResource(it) },
            error = imageContent.errorResId?.let { painterResource(it) },
            contentScale = contentScale,
            colorFilter = colorFilter,
        )
    }
}

/**
 * A cell icon: the image of [content] in the given modifier's bounds.
 */
@Composable
internal fun Icon(
    content: ImageContent,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    ContentImage(imageContent = content, modifier = modifier, contentScale = contentScale)
}
