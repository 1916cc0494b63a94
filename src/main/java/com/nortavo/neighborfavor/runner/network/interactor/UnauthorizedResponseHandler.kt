/*
 * Posts an UnauthorizedEvent on the event bus for each response with status 401, unless the
 * request URL contains auth/logout.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import org.greenrobot.eventbus.EventBus
import okhttp3.Request
import okhttp3.Response
import app.sync.UnauthorizedEvent

class UnauthorizedResponseHandler(
    private val eventBus: EventBus,
) {

    private fun isUnauthorized(response: Response, request: Request): Boolean {
        // With this exclusion, a 401 from the logout call itself posts no event.
        return response.code == 401 && !request.url.toString().contains("auth/logout")
    }

    fun onResponse(request: Request, response: Response) {
        if (isUnauthorized(response = response, request = request)) {
            eventBus.post(UnauthorizedEvent())
        }
    }
}
