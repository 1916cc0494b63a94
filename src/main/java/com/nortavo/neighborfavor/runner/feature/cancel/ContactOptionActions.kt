/*
 * Maps a contact option's type to an icon, to an analytics call and to the action it launches:
 * opening a web URL, dialing a number, composing an SMS, opening a chat channel or composing an
 * email. dispatchContactOption is the entry point and picks a private launcher by contactType.
 * Each launcher except the web one returns without acting when the field it needs (phone number,
 * email address, chat block) is missing or empty. A type without a branch gets no icon and no
 * analytics call, and in dispatch it gets a logged throwable instead of an action.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import android.content.Context
import android.graphics.drawable.Drawable
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption.Type
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.AnalyticsEventSender
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils

object ContactOptionActions {

  /**
   * Only SMS, CHAT and CALL have drawables, and every other type yields null.
   */
  fun getContactOptionIcon(context: Context, contactOption: ContactOption): Drawable? {
    return when (contactOption.contactType) {
      Type.SMS -> context.getDrawable(R.drawable.ic_outline_phone_24)
      Type.CHAT -> context.getDrawable(R.drawable.ic_outline_chat_24)
      Type.CALL -> context.getDrawable(R.drawable.ic_chevron_right_24)
      else -> null
    }
  }

  /**
   * The returned sender reads the receiver's contactType each time it is invoked. elementId is
   * forwarded only for WEB, HELP and EMAIL. action and trackingId must be non-null at call time,
   * or the !! throws NullPointerException.
   */
  fun ContactOption.getAnalyticsEventHandler(
    trackable: Trackable,
    elementId: String,
    analyticsManager: RunnerAnalyticsManager
  ): AnalyticsEventSender {
    return AnalyticsEventSender { objectType, elementType, action, trackingId ->
      when (contactType) {
        Type.WEB -> analyticsManager.trackElementDismiss(trackable, objectType, elementType, action!!, trackingId!!, elementId)
        Type.HELP -> analyticsManager.trackElementImpression(trackable, objectType, elementType, action!!, trackingId!!, elementId)
        Type.SMS -> analyticsManager.trackScreenView(trackable, objectType, elementType, action!!, trackingId!!)
        Type.EMAIL -> analyticsManager.trackSwipe(trackable, objectType, elementType, action!!, trackingId!!, elementId)
        Type.CHAT -> analyticsManager.trackOpen(trackable, objectType, elementType, action!!, trackingId!!)
        Type.CALL -> analyticsManager.trackTap(trackable, objectType, elementType, action!!, trackingId!!)
        else -> Unit
      }
    }
  }

  /**
   * webUrl is passed on as is, with no null or empty check here.
   */
  private fun openHelpLink(context: Context, contactOption: ContactOption) {
    IntentUtils.openUrl(context, contactOption.webUrl)
  }

  /**
   * Dials the phone number. The trim predicate strips leading and trailing characters with codes
   * up to a space, control characters included, so "  123 \n" becomes "123".
   */
  private fun copyTrimmedText(context: Context, contactOption: ContactOption?) {
    val text = contactOption?.phoneNumber
    if (text.isNullOrEmpty()) return
    IntentUtils.dialNumber(context, text.trim { it <= ' ' })
  }

  /**
   * Applies the same trim to the phone number, then opens an SMS to it with the option's body as
   * the message text.
   */
  private fun copyTrimmedTextWithLabel(context: Context, contactOption: ContactOption) {
    val text = contactOption?.phoneNumber
    if (text.isNullOrEmpty()) return
    IntentUtils.sendSms(context, text.trim { it <= ' ' }, contactOption.body)
  }

  /**
   * Does nothing when the chat block is null. Missing ids become empty strings, and favorId falls
   * back to "" when either metadata or its favorId is null.
   */
  private fun startChatActivity(context: Context, contactOption: ContactOption) {
    contactOption.chat?.let {
      val channelUrl = it.sendbird.channelUrl.orEmpty()
      val sessionToken = it.sendbird.sessionToken.orEmpty()
      val userId = it.sendbird.userId.orEmpty()
      val favorId = contactOption.metadata?.favorId ?: ""
      val displayTitle = it.title
      val imageUrl = it.phone ?: ""
      context.startActivity(ChatChannelActivity.createInboxIntent(context, userId, favorId, sessionToken, channelUrl, displayTitle, imageUrl))
    }
  }

  /**
   * Subject and body are passed through even when they are null.
   */
  private fun openEmailLink(context: Context, contactOption: ContactOption) {
    val email = contactOption.emailAddress
    if (email.isNullOrEmpty()) return
    IntentUtils.sendEmail(context, email, contactOption.subject, contactOption.body)
  }

  /**
   * A null context returns silently. HELP, which has an analytics branch, has none here and falls
   * into the logging branch.
   */
  fun dispatchContactOption(context: Context?, contactOption: ContactOption) {
    context ?: return
    when (contactOption.contactType) {
      Type.WEB -> openHelpLink(context, contactOption)
      Type.SMS -> copyTrimmedTextWithLabel(context, contactOption)
      Type.CALL -> copyTrimmedText(context, contactOption)
      Type.CHAT -> startChatActivity(context, contactOption)
      Type.EMAIL -> openEmailLink(context, contactOption)
      else -> LogHelper.logThrowable("Unknown ContactOption type", Throwable("Unknown ContactOption type for ${contactOption.displayTitle}"))
    }
  }
}
