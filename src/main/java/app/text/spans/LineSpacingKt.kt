package app.text.spans

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import style.LineSpacingSpan
import util.lastElement
import kotlin.math.abs

/**
 * Shared [LineSpacingHelper] instance.
 */
internal val defaultHelper: LineSpacingHelper = LineSpacingHelper()

/**
 * Packed padding with zero top and bottom values.
 */
internal val ZERO_PADDING: Long = packPadding(0, 0)

/**
 * Returns null unless the last line is empty and at least one line height span exists.
 */
internal fun TextLayoutInfo.getFontMetrics(
    paint: TextPaint,
    textDirection: TextDirectionHeuristic,
    lineHeightSpans: Array<LineSpacingSpan>?
): Paint.FontMetricsInt? {
    return measureEmptyLine(this, paint, textDirection, lineHeightSpans)
}

internal fun getMaxNegativePadding(lineHeightSpans: Array<LineSpacingSpan>): Long {
    return maxNegativePadding(lineHeightSpans)
}

/**
 * Get the array of line height spans from the layout.
 * @return The array of line height spans, or `null` if there are none.
 */
internal fun TextLayoutInfo.getLineHeightSpans(): Array<LineSpacingSpan>? {
    return findLineHeightSpans(this)
}

/**
 * The paddings for the edges (ascent and descent of the first and last lines,
 * respectively) of this layout.
 */
internal fun TextLayoutInfo.computeGlyphPadding(): Long {
    return computeEdgePadding(this)
}

/**
 * Measure the last empty line in the text inside the layout, applying line height spans
 * if they exist.
 *
 * @param layoutInfo  The layout to measure the last line of.
 * @param textPaint   The text paint.
 * @param frameworkTextDir The text direction heuristic.
 * @param lineHeightSpans The array of line height spans, or `null` if there are none.
 * @return The font metrics for the last empty line, or `null` if the last line is not empty
 * or there are no line height spans.
 */
private fun measureEmptyLine(
    layoutInfo: TextLayoutInfo,
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<LineSpacingSpan>?
): Paint.FontMetricsInt? {
    // Measure the ascent and descent of the last empty line in a layout containing
    // the ZWSP character.
    val lastLine = layoutInfo.lineCount - 1
    val layout = layoutInfo.layout
    // An empty last line has equal start and end offsets. Without spans there is nothing to apply,
    // so the caller keeps the layout's own metrics.
    if (layout.getLineStart(lastLine) != layout.getLineEnd(lastLine) || lineHeightSpans.isNullOrEmpty()) {
        return null
    }
    // A single zero-width space gives a one-line layout that takes the span's metrics without
    // drawing any visible glyph.
    val singleLineText = SpannableString("\u200b")
    // Apply a copy of the last line height span to the whole text.
    val lastSpan = lineHeightSpans!!.lastElement()
    // Same as forceStartOfLine() && lastLine == 0, so the copy forces start-of-line only when the
    // empty line is also the first line.
    val forceStartOfLine = if (lastLine != 0 && lastSpan.forceStartOfLine()) false else lastSpan.forceStartOfLine()
    singleLineText.setSpan(
        lastSpan.createSpan(0, singleLineText.length, forceStartOfLine),
        0,
        singleLineText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Infinite width keeps the single character from wrapping. includePad and fallback spacing are
    // copied so the metrics match the measured layout.
    val zwspLayout = StaticLayoutFactory.create(
        text = singleLineText,
        paint = textPaint,
        width = Int.MAX_VALUE,
        start = 0,
        end = singleLineText.length,
        textDir = frameworkTextDir,
        includePad = layoutInfo.includePad,
        useFallbackLineSpacing = layoutInfo.useFallbackLineSpacing
    )

    // We only want the ascent and descent of that last empty line.
    val fm = Paint.FontMetricsInt().apply {
        // The ZWSP layout has exactly one line, so index 0 is the only line to read.
        ascent = zwspLayout.getLineAscent(0)
        descent = zwspLayout.getLineDescent(0)
        top = zwspLayout.getLineTop(0)
        bottom = zwspLayout.getLineBottom(0)
    }
    return fm
}

/**
 * Compute the maximum negative padding from line height spans. If there are
 * no negative paddings found, [ZERO_PADDING] is
 * returned.
 *
 * @param spans The array of line height spans.
 * @return The maximum negative padding as a packed padding value.
 */
private fun maxNegativePadding(spans: Array<LineSpacingSpan>): Long {
    // Both values start at 0, so spans with no negative ascent or descent yield ZERO_PADDING.
    // Example: ascents -3 and -7 with descent 2 give packPadding(7, 0).
    var negativeAscent = 0
    var negativeDescent = 0
    for (span in spans) {
        if (span.ascent < 0) negativeAscent = negativeAscent.coerceAtLeast(abs(span.ascent))
        if (span.descent < 0) negativeDescent = negativeDescent.coerceAtLeast(abs(span.descent))
    }
    return if (negativeAscent == 0 && negativeDescent == 0) ZERO_PADDING else packPadding(negativeAscent, negativeDescent)
}

/**
 * Find the line height spans in a text.
 *
 * @return The line height spans, or `null` if the text is not spanned, or is not empty
 * and has no line height spans.
 */
private fun findLineHeightSpans(layoutInfo: TextLayoutInfo): Array<LineSpacingSpan>? {
    val text = layoutInfo.text
    if (text !is Spanned) return null
    // Empty Spanned text without spans still reaches getSpans and gets an empty array, not null.
    if (!SpanUtils.hasSpans(text, LineSpacingSpan::class.java)) {
        if (text.isNotEmpty()) {
            return null
        }
    }
    return text.getSpans(0, text.length, LineSpacingSpan::class.java)
}

/**
 * Get the line ascent and descent paddings for the edges which surround the plain text.
 */
private fun computeEdgePadding(layoutInfo: TextLayoutInfo): Long {
    // With font padding included or an ellipsized layout, no edge padding is computed.
    if (layoutInfo.includePad || layoutInfo.isEllipsized) {
        return ZERO_PADDING
    }
    val layout = layoutInfo.layout
    val paint = layout.paint
    val text = layout.text
    var bounds = TextMeasure.measureBounds(
        paint = paint,
        text = text,
        start = layout.getLineStart(0),
        end = layout.getLineEnd(0)
    )
    val layoutAscent = layout.getLineAscent(0)
    val boundsTop = bounds.top
    // Glyphs rising above the line ascent need the difference as padding. Example: ascent -20,
    // bounds.top -24 gives 4. Otherwise the layout's own top padding is used.
    val topPadding = if (boundsTop < layoutAscent) layoutAscent - boundsTop else layout.topPadding

    // A single-line layout reuses the first line's bounds for the bottom edge.
    if (layoutInfo.lineCount != 1) {
        bounds = TextMeasure.measureBounds(
            paint = paint,
            text = text,
            start = layout.getLineStart(layoutInfo.lineCount - 1),
            end = layout.getLineEnd(layoutInfo.lineCount - 1)
        )
    }
    val layoutDescent = layout.getLineDescent(layoutInfo.lineCount - 1)
    val boundsBottom = bounds.bottom
    // Example: descent 5, bounds.bottom 8 gives a bottom padding of 3.
    val bottomPadding = if (boundsBottom > layoutDescent) boundsBottom - layoutDescent else layout.bottomPadding
    return if (topPadding == 0 && bottomPadding == 0) ZERO_PADDING else packPadding(topPadding, bottomPadding)
}

/**
 * @return Whether the given line has an ellipsis.
 */
internal fun Layout.hasEllipsis(lineIndex: Int): Boolean {
    return getEllipsisCount(lineIndex) > 0
}

/**
 * Maps a text direction constant to the framework heuristic.
 */
internal fun toTextDirectionHeuristic(textDirectionHeuristic: Int): TextDirectionHeuristic {
    // Unknown constants fall back to FIRSTSTRONG_LTR, the same heuristic as 2.
    return when (textDirectionHeuristic) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
