/*
 * Callbacks the chat adapter calls for menu actions (edit, delete, copy, save or share image) and
 * for opening videos.
 */
package app.chat.message

import android.net.Uri
import app.message2.BaseMessage

interface ChatMessageClickListener {
    fun onDeleteMessage(message: BaseMessage)
    fun onCopyMessage(message: BaseMessage)
    fun onEditMessage(message: BaseMessage)
    fun onSaveImage(imageUrl: String)
    fun onShareImage(imageUrl: String)
    fun onOpenVideo(uri: Uri)
}
