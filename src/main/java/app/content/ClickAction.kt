/*
 * Pairs an optional action id with untyped payload data; both default to null.
 */
package app.content

data class ClickAction(
    val actionId: String? = null,
    val actionData: Any? = null,
)
