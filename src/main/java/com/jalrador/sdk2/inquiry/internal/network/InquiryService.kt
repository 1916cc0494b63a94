package com.jalrador.sdk2.inquiry.internal.network

import java.io.File

/**
 * The inquiry server's API, as the inquiry calls it; sessionToken names the inquiry session.
 */
interface InquiryService {

    suspend fun reportError(sessionToken: String, request: ErrorRequest)

    suspend fun cancelCurrentInquirySession(sessionToken: String)

    /** Opens a session on the inquiry; returns its session token. */
    suspend fun createInquirySession(inquiryId: String): String

    suspend fun uploadSelfie(sessionToken: String, image: File)

    suspend fun uploadGovernmentId(sessionToken: String, side: String, image: File)

    /** Hands the inquiry in; returns the server's verdict ("passed" or "review"). */
    suspend fun submitInquiry(sessionToken: String): String
}
