package layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pixel size of an element's image, which keeps its aspect ratio when drawn.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.MetaData")
data class MetaData(val pixelWidth: Int, val pixelHeight: Int)
