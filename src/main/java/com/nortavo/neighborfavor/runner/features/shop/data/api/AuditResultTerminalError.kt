/*
 * Exposes the error string as a property, but the Throwable message comes only from the cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class AuditResultTerminalError(val error: String?, cause: Throwable?) : Throwable(cause)
