package app.chat2

import app.chat.ui.ChatInputView

/**
 * Told when the chat screen's message input is in place, so the host can fill it (message
 * templates).
 */
interface ChatInputListener {
    fun onInputComponentAttached(inputComponent: ChatInputView)
}
