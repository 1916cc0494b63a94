// Stand-in for the chat SDK's file-message parameters (com.sendbird.android.params.FileMessageCreateParams),
// written from the chat layer's callers: the file to upload, or the URL of one already uploaded, with
// its name, MIME type, size and the thumbnail sizes the server should make.
package com.sendbird.android.params

import com.sendbird.android.message.ThumbnailSize
import java.io.File

class FileMessageCreateParams() : BaseMessageCreateParams() {
    var file: File? = null
    var fileUrl: String? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null

    constructor(file: File) : this() {
        this.file = file
    }

    constructor(fileUrl: String) : this() {
        this.fileUrl = fileUrl
    }
}
