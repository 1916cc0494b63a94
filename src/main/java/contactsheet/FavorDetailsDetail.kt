package contactsheet

/**
 * A value shown beside a contact button (a phone number, for example) and the tag that tells the
 * click handler which contact action it stands for.
 */
data class FavorDetailsDetail(
    val text: String? = null,
    val tag: String,
)
