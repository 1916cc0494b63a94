/*
 * Throwable whose message is the given error string, plus an optional cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class AuditByPassError(private val error: String, cause: Throwable?) : Throwable(error, cause)
