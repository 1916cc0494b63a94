/*
 * Throwable with the fixed message "Unknown Error" and an optional cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class AuditResultUnknownError(cause: Throwable?) : Throwable("Unknown Error", cause)
