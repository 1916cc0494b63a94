/*
 * Shared function object that returns a new Handler bound to the main thread's looper on every
 * call.
 */
package com.belritra.datacapture.core

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0

private class MainHandlerProvider : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val instance = MainHandlerProvider()
    }
}
