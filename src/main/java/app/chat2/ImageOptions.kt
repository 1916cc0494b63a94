package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The images of the chat screens: placeholders of image messages and the header's chat icon. */
object ImageOptions {
    val sentPlaceholder = R.drawable.image_placeholder
    val receivedPlaceholder = R.drawable.image_placeholder
    val enabledImage = R.drawable.ic_chat_blue
    val disabledImage = R.drawable.ic_chat_disabled
}
