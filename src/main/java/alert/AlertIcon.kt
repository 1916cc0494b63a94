/*
 * Data holder for an alert icon's source and its accessibility description, which defaults to
 * empty.
 */
package alert

data class AlertIcon(
    val type: AlertIconSource,
    val contentDescription: String = ""
)
