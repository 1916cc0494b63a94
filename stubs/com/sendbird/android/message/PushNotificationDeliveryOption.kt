// Stand-in for the chat SDK's push delivery option (com.sendbird.android.message.PushNotificationDeliveryOption):
// whether a sent message triggers the receivers' push notifications.
package com.sendbird.android.message

enum class PushNotificationDeliveryOption(val value: String) {
    DEFAULT("default"),
    SUPPRESS("suppress");
}
