/*
 * Serializable text style whose fields are all optional; applyTo copies each non-null field onto a
 * TextView and leaves the view's other settings as they were.
 */
package layout

import android.util.TypedValue
import android.widget.TextView
import com.sendbird.message.template.consts.Weight
import extensions.setFontWeight
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.ColorIntSerializer

@Serializable
@SerialName("com.sendbird.message.template.model.TextStyle")
data class FavorAssignmentInteractor(val size: Int? = null, @Serializable(with = ColorIntSerializer::class) val color: Int? = null, val weight: Weight? = null) {

    /**
     * Returns the same style so calls can chain after applying it.
     */
    fun applyTo(textView: TextView): FavorAssignmentInteractor {
        // Size is taken in scaled pixels, so 14 becomes 14sp.
        size?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        color?.let { textView.setTextColor(it) }
        weight?.let { textView.setFontWeight(it.value) }
        return this
    }

    override fun toString(): String = "TextStyle(size=$size, color=$color, weight=$weight)"
}
