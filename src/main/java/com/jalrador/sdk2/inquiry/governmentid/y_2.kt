package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Two dates read off an ID, each null when not read.
 */
@Parcelize
data class y_2(private val first: String?, private val second: String?) : Parcelable {

    fun a(): String? = first

    fun b(): String? = second
}
