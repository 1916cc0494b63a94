package com.jalrador.sdk2.inquiry.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What went wrong inside the inquiry, as reported to the server.
 */
sealed class InternalErrorInfo : Parcelable {

    /**
     * The user refused a permission a step needs.
     */
    @Parcelize
    data class PermissionErrorInfo(val message: String) : InternalErrorInfo()
}
