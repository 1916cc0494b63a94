package layout

import android.view.Gravity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where content sits: horizontally left, center or right, vertically top, center or bottom.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Align")
data class Align(val horizontal: String = "left", val vertical: String = "top") {

    fun toGravity(): Int {
        val x = when (horizontal) {
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.END
            else -> Gravity.START
        }
        val y = when (vertical) {
            "center" -> Gravity.CENTER_VERTICAL
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.TOP
        }
        return x or y
    }
}
