/*
 * Draws the leading slot of a cell from a ContentSlot value. drawLeftContent switches on the
 * slot's kind and draws one of three things: a tinted icon, a cropped image (square or circle), or
 * a bold quantity label. Both image kinds go through the private drawFavorImage helper. Either one
 * may also show a bordered notification dot in its bottom-end corner.
 */
package favor.cell.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.ContentSlot
import app.content.ImageContent
import theme.AppTheme
import theme.iconSize
import theme.notificationDotSize

/**
 * The size modifier comes before the caller's modifier, so a caller's clip acts on the image after
 * it is sized to a square.
 */
@Composable
private fun drawFavorImage(icon: ImageContent, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    // The image is sized from the dimension resource of its size class
    val imageSize = dimensionResource(icon.imageSize.size)
    ContentImage(
        imageContent = icon,
        modifier = Modifier.size(imageSize, imageSize).then(modifier),
        contentScale = contentScale
    )

}

@Composable
fun drawLeftContent(
    leftContent: ContentSlot?,
    contentColor: Color?,
    modifier: Modifier = Modifier,
) {
    when (leftContent) {
        // A null slot draws nothing and takes no space. Slot kinds not handled here get the same
        // result through the else branch.
        null -> Unit
        is ContentSlot.Icon -> {
            // When tint is null, no color filter is set and the icon keeps its own colors.
            Image(
                painter = painterResource(leftContent.icon),
                contentDescription = leftContent.contentDescription,
                modifier = modifier.size(iconSize, iconSize),
                colorFilter = leftContent.tint?.let { ColorFilter.tint(it) },
            )
        }

        is ContentSlot.Image -> {
            // The Box takes its size from the image, so the dot's BottomEnd alignment puts it at
            // the image's corner.
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                drawFavorImage(leftContent.image, contentScale = ContentScale.Crop)
                // The dot is drawn after the image, so it sits on top of it. Its border uses the
                // background color, which sets it apart from the picture.
                leftContent.notificationDotColor?.let { dotColor ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(notificationDotSize)
                            .width(notificationDotSize)
                            .clip(CircleShape)
                            .border(2.dp, AppTheme.colors.background, CircleShape)
                            .background(color = dotColor)
                    )
                }
            }
        }

        is ContentSlot.RoundImage -> {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The circle clip is passed into the helper, so only the image is rounded and the
                // dot is not cut by it.
                drawFavorImage(leftContent.roundImage, Modifier.clip(CircleShape), ContentScale.Crop)
                leftContent.notificationDotColor?.let { dotColor ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(notificationDotSize)
                            .width(notificationDotSize)
                            .clip(CircleShape)
                            .border(2.dp, AppTheme.colors.background, CircleShape)
                            .background(color = dotColor)
                    )
                }
            }
        }

        is ContentSlot.Quantity -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The label uses the caller's contentColor when given and falls back to
                // textPrimary. It is centered even though the Box defaults to TopStart.
                Text(
                    text = leftContent.quantity,
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColor ?: AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.labelMedium,
                )
            }
        }

        else -> Unit
    }
}
