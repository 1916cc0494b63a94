/*
 * Wraps the inbox service call so that network and HTTP failures come back as an ApiResult error
 * instead of a thrown exception.
 */
package com.nortavo.neighborfavor.runner.feature.inbox

import java.io.IOException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

import apiresult.ApiResult

class InboxRepository(private val inboxService: InboxService)
{
    /**
     * Any exception other than IOException or HttpException still propagates to the caller.
     */
    suspend fun fetchInbox(): ApiResult<InboxResponse> = try {
        ApiResult.ApiResultSuccess(inboxService.getInbox())
    } catch (cancellationException: CancellationException) {
        // It's important to not catch coroutines cancellation exception, so we propagate it
        throw cancellationException
    } catch (exception: IOException) {
        ApiResult.ApiResultError(exception)
    } catch (httpException: HttpException) {
        ApiResult.ApiResultError(httpException)
    }
}
