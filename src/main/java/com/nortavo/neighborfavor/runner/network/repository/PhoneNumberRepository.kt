/*
 * Wraps the customer service's phone verification calls and, once a code is confirmed, marks the
 * locally stored user as having a verified phone.
 */
package com.nortavo.neighborfavor.runner.network.repository

import logging.Logger
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.service.CustomerService

class PhoneNumberRepository(
    private val customerService: CustomerService,
    private val userManager: UserManager2
) {

    suspend fun confirmCode(runnerId: String, code: String) {
        Logger.log("PhoneNumberRepository confirmCode()")
        // If this call throws, the exception propagates before the stored user is read or changed.
        customerService.confirmVerificationCode(runnerId, code)
        val user = userManager.readUser(runnerId)
        user.isVerifiedPhone = true
        userManager.storeUser2(user)
    }

    suspend fun generateVerificationCode(runnerId: String) {
        customerService.generateVerificationCode(runnerId)
    }
}
