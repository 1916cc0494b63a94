package com.nortavo.neighborfavor.runner.extensions

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.model.VndException
import com.nortavo.neighborfavor.runner.utils.LogHelper
import models.json.AnnouncementState
import retrofit2.HttpException

/**
 * Extract the readable error message from a [Throwable]
 *
 * @return the [String] message if available, null otherwise
 */
fun Throwable.getErrorMessage(): String? {
  // Null when the throwable carries no error response that can be parsed.
  return parseErrorResponse()?.message
}

/**
 * Extension method to parse an [ErrorResponse] from a [Throwable] response
 *
 * @param gson the [Gson] instance used to deserialize the [ErrorResponse]
 *
 * @return an [ErrorResponse] if available from the [Throwable]
 */
fun Throwable.parseErrorResponse(gson: Gson = Gson()): ErrorResponse? {
  return when (this) {
    is VndException -> {
      // Already parsed, so no body is read.
      vndErrorJson
    }
    is HttpException -> {
      // string() consumes the body, so parse once per exception and reuse the result, as
      // toVndException does. A malformed body is logged and gives null.
      response()?.errorBody()
        ?.let {
          try {
            gson.fromJson(it.string(), ErrorResponse::class.java)
          } catch (ex: JsonSyntaxException) {
            LogHelper.logMessage("Error with parsing gson for vnd response body $ex")
            null
          }
        }
    }
    else -> {
      // Any other throwable type gives null.
      null
    }
  }
}

/**
 * Get the first entry in the [ErrorResponse] warnings list, or null if not available
 *
 * @return the [AnnouncementState] from the first warnings list entry if available, null otherwise
 */
fun Throwable.getFirstWarning(): AnnouncementState? {
  return parseErrorResponse()?.warnings?.firstOrNull()
}

/**
 * Convert a [HttpException] to a more robust [VndException]
 *
 * @param gson the [Gson] to deserialize the error body of the [HttpException]
 * @return a [VndException]
 */
fun HttpException.toVndException(gson: Gson = Gson()): VndException? {
  // Null when the body yields no ErrorResponse. The HttpException is kept alongside the parsed
  // error.
  return this.parseErrorResponse(gson)
    ?.let { vndError ->
      VndException(vndError, this)
    }
}
