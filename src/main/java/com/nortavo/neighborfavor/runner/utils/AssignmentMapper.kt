package com.nortavo.neighborfavor.runner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object AssignmentMapper {
    /**
     * The picture encoded in [bytes] (for example a receipt photo kept in memory); null when the
     * bytes are not a picture.
     */
    @JvmStatic
    fun decodeBitmapBytes(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
