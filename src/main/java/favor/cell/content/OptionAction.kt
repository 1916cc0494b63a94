/*
 * Pairs an action string with its type as plain text; both default to null.
 */
package favor.cell.content

data class OptionAction(
    val actionString: String? = null,
    val actionType: String? = null
)
