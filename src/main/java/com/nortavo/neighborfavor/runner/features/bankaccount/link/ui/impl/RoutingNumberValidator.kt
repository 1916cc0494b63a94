package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

/** A US (ABA) routing number: nine digits whose weighted sum (3, 7, 1, ...) is a multiple of ten. */
class RoutingNumberValidator {
    fun isValid(routingNumber: String): Boolean {
        if (routingNumber.length != 9 || !routingNumber.all { it.isDigit() }) return false
        val weights = intArrayOf(3, 7, 1)
        val sum = routingNumber.mapIndexed { i, c -> (c - '0') * weights[i % 3] }.sum()
        return sum % 10 == 0
    }
}
