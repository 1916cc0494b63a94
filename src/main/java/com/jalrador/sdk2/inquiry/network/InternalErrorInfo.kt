package com.jalrador.sdk2.inquiry.network

/**
 * What went wrong inside the inquiry, as reported to the server.
 */
sealed class InternalErrorInfo {

    /**
     * The user refused a permission a step needs.
     */
    data class PermissionErrorInfo(val message: String) : InternalErrorInfo()
}
