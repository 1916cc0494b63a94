package app.text.spans

internal const val MASK: Long = 0x00000000FFFFFFFF

/**
 * Pack the top and bottom paddings into a [Long].
 *
 * @param topPadding The top padding.
 * @param bottomPadding The bottom padding.
 * @return The packed padding value.
 */
internal fun packPadding(topPadding: Int, bottomPadding: Int): Long {
    val ascentLong = topPadding.toLong()
    val descentLong = bottomPadding.toLong()
    // The top padding goes in the high 32 bits. The bottom is masked so a negative value's sign
    // extension cannot overwrite the top. Example: (4, -1) packs to 0x00000004FFFFFFFF.
    return (ascentLong shl 32) or (descentLong and MASK)
}

/**
 * Get the top padding.
 *
 * @return The top padding.
 */
internal fun Long.getHighInt(): Int {
    // Arithmetic shift keeps the top padding's sign.
    return (this shr 32).toInt()
}

/**
 * Get the bottom padding.
 *
 * @return The bottom padding.
 */
internal fun Long.getLowInt(): Int {
    return (this and MASK).toInt()
}

/**
 * Identity for the packed paddings.
 */
internal val Long.packPadding: Long
    get() = this
