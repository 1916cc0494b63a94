package com.nortavo.neighborfavor.runner.features.shop.data.impl

// empty order id without a status, used when no shop order is known
private val DEFAULT = "" to null

/**
 * Returns the same shared pair on every call.
 */
fun getDefault() = DEFAULT
