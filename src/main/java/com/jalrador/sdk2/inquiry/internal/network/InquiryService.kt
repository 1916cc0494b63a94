package com.jalrador.sdk2.inquiry.internal.network

/**
 * The inquiry server's API, as the inquiry calls it; sessionToken names the inquiry session.
 */
interface InquiryService {

    suspend fun reportError(sessionToken: String, request: ErrorRequest)

    suspend fun cancelCurrentInquirySession(sessionToken: String)
}
