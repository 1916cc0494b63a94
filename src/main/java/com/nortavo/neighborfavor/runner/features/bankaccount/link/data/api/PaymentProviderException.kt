/*
 * Wraps a payment provider failure as an unchecked exception, keeping the cause.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.api

class PaymentProviderException(cause: Throwable) : RuntimeException(cause)
