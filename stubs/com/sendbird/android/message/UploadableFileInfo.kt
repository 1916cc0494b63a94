// Stand-in for the chat SDK's uploadable file (com.sendbird.android.message.UploadableFileInfo), written
// from the chat layer's callers: one file of a multiple-files message, as a local file or a URL, with
// its name, type, size and thumbnail sizes; once uploaded it carries its URL info.
package com.sendbird.android.message

import com.sendbird.android.internal.message.UploadableFileUrlInfo
import java.io.File

class UploadableFileInfo private constructor(
    val file: File?,
    val fileUrl: String?,
) {
    var fileName: String? = null
    var fileType: String? = null
    var fileSize: Int? = null
    var thumbnailSizes: List<ThumbnailSize>? = null

    /** The file's URL info once it is uploaded (or, for a URL file, once it is known); null before. */
    @Volatile
    var uploadableFileUrlInfo: UploadableFileUrlInfo? = null

    constructor(file: File) : this(file, null)

    constructor(fileUrl: String) : this(null, fileUrl)

    override fun toString(): String =
        "UploadableFileInfo(file=$file, fileUrl=$fileUrl, fileName=$fileName, fileType=$fileType, fileSize=$fileSize)"
}
