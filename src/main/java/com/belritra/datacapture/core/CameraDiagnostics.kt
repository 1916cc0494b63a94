package com.belritra.datacapture.core

import android.util.Log

/**
 * Camera errors: each is an event (its kind, the number of cameras, the error text and an
 * optional detail) handed to the reporter's sink, which by default logs it.
 */
class CameraDiagnostics {
    data class ErrorEvent(val type: Int, val cameraCount: Int, val error: String, val detail: String? = null)

    fun interface ErrorSink {
        fun report(event: ErrorEvent)
    }

    object ErrorReporter {
        var sink: ErrorSink = ErrorSink { Log.w("CameraDiagnostics", it.toString()) }
    }
}
