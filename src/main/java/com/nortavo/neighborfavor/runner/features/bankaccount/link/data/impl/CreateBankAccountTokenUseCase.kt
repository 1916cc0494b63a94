/*
 * Turns a routing and account number into a provider token string.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl

interface CreateBankAccountTokenUseCase {
    suspend fun createToken(routingNumber: String, accountNumber: String): String
}
