/*
 * Paints text with a Compose ShaderBrush whose shader depends on a size assigned after layout. The
 * size lives in snapshot state, and shaderState is derived from it, so the shader is rebuilt only
 * when the size changes. The shader is null while the size is unspecified or has a zero or
 * negative side.
 */
package text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import text.platform.setAlpha

internal class ShaderBrushSpan(
    val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    private val sizeState = mutableStateOf(Size.Unspecified)

    private val shaderState: State<Shader?> = derivedStateOf {
        if (size == Size.Unspecified || size.isEmpty()) {
            null
        } else {
            shaderBrush.createShader(size)
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // The alpha is applied on every draw, before the shader is set.
        textPaint.setAlpha(alpha)
        textPaint.shader = shaderState.value
    }
}
