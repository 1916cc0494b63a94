/*
 * Data holder pairing an alert's description text with a leading icon and an optional trailing
 * icon.
 */
package alert

data class AlertContent(
    val alertDescription: String,
    val icon: AlertIcon,
    val trailingIcon: AlertIcon? = null,
)
