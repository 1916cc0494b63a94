/*
 * Holds what a chat view shows; only the hint and initials lack defaults.
 */
package app.chat

import app.text.UiText

data class ChatDetails(
  val messageHint: UiText,
  val customerInitials: String,
  val customerImageUrl: String? = null,
  val isCallAllowed: Boolean = false,
  val hasUnreadMessage: Boolean = false,
)
