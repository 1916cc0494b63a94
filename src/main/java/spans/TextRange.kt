package spans

/**
 * A span of text from start (inclusive) to end (exclusive), as Spannable.setSpan takes it.
 */
data class TextRange(val start: Int, val end: Int)
