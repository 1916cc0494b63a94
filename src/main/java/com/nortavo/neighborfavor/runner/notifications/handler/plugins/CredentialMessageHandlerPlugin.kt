/*
 * Handles pushes whose data type is "runner_batching_push". It starts a fetch of a fresh
 * "batching" credential in the app scope and then posts a notification built from the message
 * title and body. Tapping the notification opens NavigationActivity on a batching
 * verification-status deep link. The fetch is launched and not awaited, so the notification is
 * posted without waiting for it, and the fetched value is never used here.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flow.CoroutineLauncher
import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.run.data.firstDataOrError
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory
import credentials.CredentialFetcher
import credentials.CredentialKey

class CredentialMessageHandlerPlugin (
  private val favorNotificationManager: NotificationChannelManager,
  private val credentialUseCase: CredentialFetcher,
  private val applicationContext: Context,
  private val appScope: DispatcherScope,
) : MessageHandlerPlugin {

  override val canHandle: (RemoteMessage) -> Boolean = { message ->
    message.data["type"] == "runner_batching_push"
  }

  override suspend fun handleMessage(message: RemoteMessage) {

    // Fetch the batching credential in the background.
    with(CoroutineLauncher) {
      // Launching in appScope lets the fetch keep running after handleMessage returns. A failure
      // stays inside that coroutine and does not stop the notification below.
      appScope.launch {
        // fetchCredential supplies the user id used to build the key. StoreReadRequest.fresh asks
        // the Store for data from its fetcher rather than from the cache.
        credentialUseCase.fetchCredential { userId ->
          StoreReadRequest.fresh(CredentialKey("batching", userId))
        }.firstDataOrError()
      }
    }

    // An explicit intent: the VIEW action and the deep-link data go straight to NavigationActivity
    // and are not resolved against other apps. The URI is parsed exactly as written.
    val pendingIntent = Intent("android.intent.action.VIEW",
      Uri.parse("courier-app://batching-insulation-verification-status?origin={origin}"),
      applicationContext,
      NavigationActivity::class.java
    )

    val title = message.title
    val messageBody = message.message

    val notificationType = NotificationType.NOTIFICATION_TYPE_UNSPECIFIED

    favorNotificationManager.postNotification(
      null,
      0,
      notification = NotificationFactory.buildNotification(
        applicationContext,
        notificationType,
        title,
        messageBody,
        pendingIntent,
        null
      )
    )
  }
}
