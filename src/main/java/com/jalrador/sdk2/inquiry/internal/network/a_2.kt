package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * The kind of error report for an internal error.
 */
object a_2 {

    @JvmStatic
    fun a(errorInfo: InternalErrorInfo): ErrorRequest.ErrorType = when (errorInfo) {
        is InternalErrorInfo.PermissionErrorInfo -> ErrorRequest.ErrorType.Permission
    }
}
