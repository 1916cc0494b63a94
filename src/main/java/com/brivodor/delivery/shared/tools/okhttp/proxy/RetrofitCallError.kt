package com.brivodor.delivery.shared.tools.okhttp.proxy

class RetrofitCallError(message: String) : RuntimeException(message) {

    // No stack trace is captured for this error
    override fun fillInStackTrace(): Throwable {
        // The trace is always empty, leaving the message as the only detail carried.
        stackTrace = arrayOf()
        return this
    }
}
