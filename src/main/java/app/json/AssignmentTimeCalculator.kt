package app.json

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Media type of the chat API's JSON request bodies.
 */
internal object AssignmentTimeCalculator {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    fun jsonMediaType(): MediaType = JSON
}
