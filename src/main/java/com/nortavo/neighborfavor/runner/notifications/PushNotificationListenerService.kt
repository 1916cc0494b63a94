/*
 * Receives Firebase push messages and token refreshes for the app. Chat messages go straight to
 * the chat notifier. Every other message is first recorded as a "notification_received" analytics
 * event, then handled in a coroutine on appScope: pushHandler gets the first try, and
 * remoteMessageHandler runs only if pushHandler returns false. A new token is always stored
 * locally, and it is registered in the background only while a valid session exists. The Trackable
 * overrides supply the context and screen id for the analytics call.
 */
package com.nortavo.neighborfavor.runner.notifications

import android.annotation.SuppressLint
import android.content.Context
import app.chat2.PushTokenRegistrar
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.chat.ChatPushNotifier
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.createAnalyticsBundle
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.uuid
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import app.flow.CoroutineLauncher
import logging.MessageFormatter
import app.push.PushHandler

@AndroidEntryPoint
class PushNotificationListenerService : Hilt_PushNotificationListenerService(), Trackable {

    /**
     * Hilt fills these lateinit fields during injection, so they must not be read before it runs.
     */
    @Inject lateinit var remoteMessageHandler: RemoteMessageHandler
    @Inject lateinit var pushHandler: PushHandler
    @Inject lateinit var analyticsInteractors: RunnerEventTracker
    @Inject lateinit var registerPushTokenInteractor: RegisterPushTokenInteractor
    @Inject lateinit var runnerChatNotificationManager: ChatPushNotifier
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var chatTokenManager: PushTokenRegistrar
    /**
     * Work launched here can outlive the callback, so each callback returns before the handling it
     * starts has finished.
     */
    @Inject lateinit var appScope: DispatcherScope

    /**
     * Handling is two-stage: remoteMessageHandler is reached only when pushHandler.handle reports
     * false.
     */
    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        CoroutineLauncher.launch(appScope) {
            val handled = pushHandler.handle(remoteMessage)
            if (!handled) {
                remoteMessageHandler.handleMessage(remoteMessage)
            }
        }
    }

    private fun trackNotificationReceived(messageId: String, uuid: String) {
        // Passing this as the Trackable supplies the application context and an empty screen id.
        analyticsInteractors.trackElementInteraction(
            this,
            "notification_received",
            NOTIFICATION_PAYLOAD,
            createAnalyticsBundle(messageId, uuid = uuid)
        )
    }

    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogHelper.log(TAG, MessageFormatter.format(remoteMessage))

        // Chat messages are checked first, so they skip both analytics tracking and the handler
        // chain.
        if (runnerChatNotificationManager.isChatMessage(remoteMessage)) {
            runnerChatNotificationManager.onRemoteMessage(remoteMessage)
        } else {

            // A null messageId falls back to a random UUID, so every tracked event carries a
            // non-null id.
            val uuid = remoteMessage.messageId ?: UUID.randomUUID().toString()
            trackNotificationReceived(uuid, remoteMessage.uuid)

            // parse notification. if we can handle, do so here;
            // otherwise pass for handling
            handleRemoteMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        // The token is stored before the session check, so it is kept even while logged out.
        chatTokenManager.storePushToken(token)
        if (accountManager.hasValidSession()) {
            CoroutineLauncher.launch(appScope) {
                try {
                    registerPushTokenInteractor.fetchPushToken().awaitSingle()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LogHelper.logException(e, "Failed to Register Token")
                }
            }
        }
    }

    override fun getScreenId2(): String {
        return ""
    }

    override fun getContext2(): Context {
        return applicationContext
    }

    companion object {
        private const val TAG = "PushListenerService"
        const val MAX_CODE = 10000
        private const val NOTIFICATION_PAYLOAD = "notification_payload"
    }
}
