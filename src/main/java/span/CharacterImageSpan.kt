/*
 * Draws a drawable resource in place of one text character, taking exactly that character's
 * measured width. getSize reports the width and copies the paint's font metrics so the line keeps
 * its normal height. draw then centers the drawable horizontally in that width and offsets it
 * vertically. The drawable is held through a weak reference and fetched again from ImageSpan if it
 * has been collected.
 */
package span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class CharacterImageSpan(
    context: Context,
    drawableRes: Int,
    ems: Char
) : ImageSpan(context, drawableRes) {

    private var drawableRef: WeakReference<Drawable>? = null

    private val text: String = ems.toString()

    /**
     * Returns the weakly cached drawable if still alive, otherwise loads it from ImageSpan and
     * caches the new instance.
     */
    private fun getCachedDrawable(): Drawable? {
        val wr = drawableRef
        var d: Drawable? = null
        if (wr != null)
            d = wr.get()
        if (d != null)
            return d

        d = drawable
        drawableRef = WeakReference(d)
        return d
    }

    // The span is as wide as the character it replaces.
    private fun measureTextWidth(paint: Paint): Int {
        val textWidth = paint.measureText(text)
        return textWidth.roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Nothing is drawn if no drawable is available.
        val d = getCachedDrawable() ?: return

        val rectHeight = d.intrinsicHeight

        val rectWidth = d.intrinsicWidth

        val fontMetrics = paint.fontMetricsInt
        val fontHeight = fontMetrics.descent - fontMetrics.ascent

        // Center the drawable vertically against the font and horizontally within the character width.
        val vOffset = (bottom - d.bounds.bottom + (rectHeight - fontHeight) / 2f)

        // Example: x = 10, character width 20, drawable width 12 gives 10 + 10 - 6 = 14.
        val hOffset = (x + measureTextWidth(paint) / 2f) - rectWidth / 2f

        // Saving and restoring keeps the translation from shifting whatever is drawn on the canvas
        // afterwards.
        canvas.save()
        canvas.translate(hOffset, vOffset)
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // The framework passes null when it only needs the width.
        if (fontMetricsInt != null) {
            val metrics = paint.fontMetricsInt
            fontMetricsInt.ascent = metrics.ascent
            fontMetricsInt.descent = metrics.descent

            fontMetricsInt.top = metrics.top
            fontMetricsInt.bottom = metrics.bottom
        }

        return measureTextWidth(paint)
    }
}
