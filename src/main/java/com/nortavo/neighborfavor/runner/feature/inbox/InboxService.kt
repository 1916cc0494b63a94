/*
 * Retrofit GET of iac/chats, resolved against the client's base URL and returned as InboxResponse.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import retrofit2.http.GET

interface InboxService {

    @GET("iac/chats")
    suspend fun getInbox(): InboxResponse
}
