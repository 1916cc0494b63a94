package com.jalrador.sdk2.inquiry.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One file of a document step.
 */
sealed class b_2 : Parcelable {

    /**
     * A file on the device, at path c().
     */
    @Parcelize
    data class a_2(private val path: String) : b_2() {
        fun c(): String = path
    }

    /**
     * A file sent to the server, with its local copy at path a() when there is one.
     */
    @Parcelize
    data class b_3(private val localPath: String?) : b_2() {
        fun a(): String? = localPath
    }
}
