package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The string resources of the chat screens. */
object ChatStrings {
    val messageFailed = R.string.chat_message_failed
    val translatedLabel = R.string.chat_translated_label
    val originalLabel = R.string.chat_original_label
    val textCopied = R.string.chat_text_copied
    val savingImage = R.string.chat_saving_image
    val permissionDenied = R.string.chat_permission_denied
    val imageActionSucceeded = R.string.chat_image_action_succeeded
    val imageActionFailed = R.string.chat_image_action_failed
    val disabledTitle = R.string.chat_disabled_title
    val dialerNotFound = R.string.chat_dialer_not_found
    val cameraUnavailable = R.string.chat_camera_unavailable
}
