/*
 * Compose theme value holding a background color, unspecified by default and marked @Immutable for
 * Compose's stability checks.
 */
package theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class Background (
    val color: Color = Color.Unspecified
) {

    /**
     * Equality depends on color alone, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Background) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "Background(color=$color)"
    }
}
