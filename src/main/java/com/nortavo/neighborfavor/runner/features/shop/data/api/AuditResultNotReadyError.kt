/*
 * Wraps an optional cause, so the message is the cause's text, or null without one.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class AuditResultNotReadyError(cause: Throwable?) : Throwable(cause)
