/*
 * Data class holding a task, an interceptor and a result, compared by all three.
 */
package com.belritra.datacapture.core

data class PostInterceptorCheck(
    private val task: HttpsTask,
    private val interceptor: ListenerMarker,
    private val result: ListenerContract,
) : InterceptorCheck
