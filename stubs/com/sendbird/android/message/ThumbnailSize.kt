// Stand-in for the chat SDK's thumbnail size (com.sendbird.android.message.ThumbnailSize): the largest
// width and height of a thumbnail the server should make of an uploaded image.
package com.sendbird.android.message

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
