/*
 * Throwable with a caller-supplied message and no cause.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

class ShopOrderNotFoundException(message: String) : Throwable(message)
