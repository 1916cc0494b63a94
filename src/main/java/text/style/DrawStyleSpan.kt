/*
 * Applies a Compose DrawStyle to platform text paint so that a span draws its text filled or
 * outlined. For Fill, updateDrawState sets only the FILL style. For Stroke, it switches to STROKE
 * and copies the width, miter, join, cap and path effect. The two private mappers convert Compose
 * join and cap values to Paint enums. Because the span implements UpdateAppearance, it changes
 * only how text looks, not its measurements.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(
    private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * Any cap value not listed falls back to BUTT.
     */
    private fun StrokeCap.toStrokeCap(): Paint.Cap {
        return when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Any join value not listed falls back to MITER.
     */
    private fun StrokeJoin.toStrokeJoin(): Paint.Join {
        return when (this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is skipped. A Fill span changes only the style, so stroke settings from
        // earlier spans stay on the paint.
        if (textPaint != null) {
            when (drawStyle) {
                Fill -> textPaint.style = Paint.Style.FILL
                is Stroke -> {
                    textPaint.style = Paint.Style.STROKE
                    textPaint.strokeWidth = drawStyle.width
                    textPaint.strokeMiter = drawStyle.miter
                    textPaint.strokeJoin = drawStyle.join.toStrokeJoin()
                    textPaint.strokeCap = drawStyle.cap.toStrokeCap()
                    // A stroke without a path effect sets null, which clears any effect already on
                    // the paint.
                    textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
