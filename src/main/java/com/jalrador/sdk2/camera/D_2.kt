package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the auto-capture check keeps of one camera frame: the frame's encoded data, whose length
 * stands for the frame's byte size.
 */
@Parcelize
class D_2(private val encodedFrame: String) : Parcelable {

    fun a(): String = encodedFrame
}
