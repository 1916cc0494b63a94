package contactsheet

/**
 * The trailing buttons of a contact row. The right side holds the message action, the left side
 * the call action; sameRow puts both on one line, and rightSideTags passes the details' tags to
 * the click handler.
 */
data class FavorDetailsRightOption(
    val details: FavorDetailsDetail? = null,
    val rightButton: FavorDetailsButton? = null,
    val sameRow: Boolean = false,
    val leftSideDetails: FavorDetailsDetail? = null,
    val leftSideButton: FavorDetailsButton? = null,
    val rightSideTags: Boolean = false,
)
