package layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message template's body: the elements it stacks from top to bottom.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Body")
data class BonusStatusOverlayEvent(
    @SerialName("items") val elements: List<@Serializable(with = ElementSerializer::class) Element> = emptyList(),
)
