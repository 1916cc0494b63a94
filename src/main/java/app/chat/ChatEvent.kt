/*
 * Separates opening the chat from placing a call, whose phone number may be null.
 */
package app.chat

sealed interface ChatEvent {
  data object Chat : ChatEvent

  data class Call(val phone: String? = null) : ChatEvent
}
