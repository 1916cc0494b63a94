/*
 * Handles open-URL alert pushes by reading a JSON url_details entry from the message data,
 * choosing the URL to open, and posting a notification whose tap intent views that URL.
 * handleMessage calls parseUrlDetails first, so a missing or unreadable entry throws before any
 * notification is built. The URL type decides whether the raw URL is used or a beta feedback URL
 * is built, and the browser type decides whether anything is shown.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.OpenBrowserType
import com.nortavo.neighborfavor.runner.notifications.OpenBrowserUrlDetails
import com.nortavo.neighborfavor.runner.notifications.OpenBrowserUrlType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import experiments.ExperimentalFeatureRepository
import app.notifications.model.AlertNotification

class OpenUrlMessageHandlerPlugin(
    private val context: Context,
    private val favorNotificationManager: NotificationChannelManager,
    private val experimentalFeaturesRepository: ExperimentalFeatureRepository,
    private val userManager: UserManager2
) : PayloadMessageHandlerPlugin {

  /**
   * The decision rests on the parsed payload type alone; the RemoteMessage argument is ignored
   * here.
   */
  override val canHandle: (RemoteMessage, AlertNotification) -> Boolean = { _, payload ->
    payload.type == NotificationType.OPEN_URL
  }

  override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {

    val urlDetails = message.parseUrlDetails()

    val url =
        when (urlDetails.openBrowserUrlType) {
          OpenBrowserUrlType.GENERIC -> urlDetails.url
          // The current user's email is passed when present; with no user or no email, an empty
          // string is passed instead.
          OpenBrowserUrlType.BETA_PROGRAM_FEEDBACK ->
              experimentalFeaturesRepository.buildFeedbackUrl(urlDetails.url, userManager.currentUser?.email.orEmpty())
          // Unrecognized URL types fall back to the raw URL, the same as GENERIC.
          OpenBrowserUrlType.UNKNOWN -> urlDetails.url
        }

    // Only EXTERNAL and UNKNOWN browser types post a notification; any other type ends the handler
    // with no visible effect.
    when (urlDetails.openBrowserType) {
      OpenBrowserType.EXTERNAL,
      OpenBrowserType.UNKNOWN -> showNotification(url, message.title, message.message)
      else -> {}
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  private fun RemoteMessage.parseUrlDetails(): OpenBrowserUrlDetails {
    // The enum adapters map values that match no constant to UNKNOWN instead of failing, and
    // nullSafe lets a JSON null through as null. This adapter is rebuilt on every call.
    val jsonAdapter: JsonAdapter<OpenBrowserUrlDetails> =
        Moshi.Builder()
            .add(OpenBrowserUrlType::class.java, com.squareup.moshi.adapters.EnumJsonAdapter.create(OpenBrowserUrlType::class.java).withUnknownFallback(
                OpenBrowserUrlType.UNKNOWN).nullSafe())
            .add(OpenBrowserType::class.java, com.squareup.moshi.adapters.EnumJsonAdapter.create(OpenBrowserType::class.java).withUnknownFallback(OpenBrowserType.UNKNOWN).nullSafe())
            .build()
            .adapter<OpenBrowserUrlDetails>()

    // getValue throws NoSuchElementException when the data has no url_details entry; a JSON null
    // body yields null and becomes the IllegalArgumentException.
    return jsonAdapter.fromJson(data.getValue(URL_DETAILS_KEY))
        ?: throw IllegalArgumentException(URL_DETAILS_KEY_NOT_FOUND_ERROR)
  }

  private fun showNotification(url: String, title: String?, message: String?) {
    // Uri.parse does not check the string, so any URL text, well formed or not, becomes the
    // intent's data.
    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    favorNotificationManager.postNotification(
        null,
        0,
        NotificationFactory.buildNotification(
            context, NotificationType.OPEN_URL, title, message, intent, null))
  }

  companion object {
    private const val URL_DETAILS_KEY = "url_details"
    private const val URL_DETAILS_KEY_NOT_FOUND_ERROR = "url_details is required in open_url push"
  }
}
