// Stand-in for the chat SDK's multiple-files message parameters
// (com.sendbird.android.params.MultipleFilesMessageCreateParams), written from the chat layer's callers:
// the files of one message, each uploaded on its own.
package com.sendbird.android.params

import com.sendbird.android.message.UploadableFileInfo

class MultipleFilesMessageCreateParams(
    val uploadableFileInfoList: List<UploadableFileInfo>
) : BaseMessageCreateParams()
