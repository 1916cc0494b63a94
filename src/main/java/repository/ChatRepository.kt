package repository

import android.content.SharedPreferences

/**
 * What the chat screen keeps between visits, in [preferences]: the unsent text of each channel, and
 * whether the input's first-use hint is still to be shown (until [clearChat] records that it was
 * dismissed).
 */
class ChatRepository(private val preferences: SharedPreferences) {

    /** True while the first-use hint of the chat input has not been dismissed. */
    val isReady: Boolean
        get() = !preferences.getBoolean(KEY_HINT_DISMISSED, false)

    /** The unsent text of [channelUrl], or "" when there is none. */
    fun getDraft(channelUrl: String): String = preferences.getString(KEY_DRAFT + channelUrl, "").orEmpty()

    fun saveDraft(channelUrl: String, text: String) {
        preferences.edit().putString(KEY_DRAFT + channelUrl, text).apply()
    }

    fun clearDraft(channelUrl: String) {
        preferences.edit().remove(KEY_DRAFT + channelUrl).apply()
    }

    /** Records that the first-use hint was dismissed, so it is not shown again. */
    fun clearChat() {
        preferences.edit().putBoolean(KEY_HINT_DISMISSED, true).apply()
    }

    private companion object {
        const val KEY_DRAFT = "chat_draft_"
        const val KEY_HINT_DISMISSED = "chat_input_hint_dismissed"
    }
}
