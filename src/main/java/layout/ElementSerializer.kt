package layout

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a template element by its "type": box, text, image, imageButton, divider or carouselView.
 */
object ElementSerializer : JsonContentPolymorphicSerializer<Element>(Element::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Element> {
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "box" -> BoxViewParams.serializer()
            "text" -> TextParams.serializer()
            "image" -> ImageParams.serializer()
            "imageButton" -> ButtonParams.serializer()
            "divider" -> DividerParams.serializer()
            "carouselView" -> GridParams.serializer()
            else -> throw SerializationException("unknown template element type: $type")
        }
    }
}
