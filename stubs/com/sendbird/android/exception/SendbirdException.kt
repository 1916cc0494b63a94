// Stand-in for the chat SDK's public error type (com.sendbird.android.exception.SendbirdException):
// an exception carrying the chat error code; `a()` reads the code, `b.b(code)` tells session errors.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null,
    val code: Int = 0
) : Exception(message, cause) {

    constructor(message: String?, code: Int) : this(message, null, code)

    @JvmOverloads
    constructor(cause: Throwable?, code: Int = (cause as? SendbirdException)?.code ?: 0) : this(cause?.message, cause, code)

    fun a(): Int = code

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"

    companion object b {
        /** Session key errors: the session must be refreshed before retrying. */
        private val SESSION_ERROR_CODES = setOf(400302, 400309, 400310)

        @JvmStatic
        fun b(code: Int): Boolean = code in SESSION_ERROR_CODES
    }
}
