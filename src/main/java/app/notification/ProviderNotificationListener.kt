/*
 * Callback that can be written as a lambda; it receives a provider string and whether that
 * provider has a notification.
 */
package app.notification

fun interface ProviderNotificationListener {
    fun onNotificationChanged(provider: String, hasNotification: Boolean)
}
