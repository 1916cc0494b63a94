/*
 * Handles shop-and-deliver credential messages, identified by the raw "type" data key, only when
 * the SHOP_CREDENTIALS flag is on. When enabled, it starts a fresh credential fetch in the
 * app-wide scope without waiting for it. It then posts a notification whose tap opens
 * NavigationActivity on a deep link. The deep link depends on whether the credential was achieved
 * or lost.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.flow.AppScope
import app.flow.CoroutineLauncher
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.run.data.firstDataOrError
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory.buildNotification
import feature.flags.FlagStore
import org.mobilenativefoundation.store.store5.StoreReadRequest
import shopcredential.GetShopCredential
import shopcredential.ShopCredentialFlags

class ShopCredentialMessageHandlerPlugin(
        private val context: Context,
        private val featureFlagManager: FlagStore,
        private val appScope: AppScope,
        private val getShopCredential: GetShopCredential,
        private val favorNotificationManager: NotificationChannelManager,
) : MessageHandlerPlugin {
    /**
     * Reads the type straight from the message data map. Any other type, or a missing key, yields
     * false.
     */
    override val canHandle: (RemoteMessage) -> Boolean = {
        it.data["type"] == "shop_and_deliver_achieved" || it.data["type"] == "shop_and_deliver_lost"
    }

    override suspend fun handleMessage(message: RemoteMessage) {
        // The flag defaults to false, so a missing or unloaded flag skips both the refresh and the
        // notification.
        if (!featureFlagManager.getBoolean(ShopCredentialFlags.SHOP_CREDENTIALS, defaultValue = false)) {
            return
        }

        // Launched in appScope, so handleMessage does not wait for the fetch. A failed or slow
        // fetch does not delay the notification.
        with(CoroutineLauncher) {
            appScope.launch {
                getShopCredential {
                    // StoreReadRequest.fresh asks Store to bypass cached data and fetch anew.
                    StoreReadRequest.fresh(Unit)
                }.firstDataOrError()
            }
        }

        // Only "shop_and_deliver_achieved" goes to settings. Every other type that passed
        // canHandle, meaning "shop_and_deliver_lost", goes to the verification status screen.
        val targetUri =
                if (message.data["type"] == "shop_and_deliver_achieved") {
                    // Direct users to the settings page
                    "favor-runner://settings".toUri()
                } else {
                    // Direct users to shop and deliver verification screen
                    "favor-runner://shop-insulation-verification-status?origin=SHOP".toUri()
                }

        val intent =
                Intent(Intent.ACTION_VIEW, targetUri, context, NavigationActivity::class.java)
        // The id is fixed at 1000 for both message types.
        favorNotificationManager.postNotification(
                id = 1000,
                notification =
                        buildNotification(
                                context = context,
                                notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED,
                                title = message.title,
                                message = message.message,
                                parentIntent = intent,
                                null
                        )
        )
    }
}
