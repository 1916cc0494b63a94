package handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UploadableFileInfo

/**
 * Hears each file of a several-files message as it is uploaded: the message's request id, the file's
 * place in the list and its upload info, or the error.
 */
fun interface FileUploadHandler {
    fun onFileUploaded(requestId: String, index: Int, uploadableFileInfo: UploadableFileInfo?, e: SendbirdException?)
}
