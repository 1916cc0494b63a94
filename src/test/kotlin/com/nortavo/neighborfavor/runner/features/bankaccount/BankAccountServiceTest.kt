package com.nortavo.neighborfavor.runner.features.bankaccount

import backend.AppClient
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException

/** Job 87: linking a bank account after accepting the terms. */
@RunWith(DeviceRunner::class)
class BankAccountServiceTest {
    private val app = AppClient()
    private val service = app.service<BankAccountService>()

    @After
    fun stop() = app.close()

    private suspend fun link() = service.setStripeBankAccount(
        app.runnerId, "btok_000123456789", "Sam", "Rivera", "1990-04-02", "1 Main St", "78701", "4321", "true"
    )

    @Test
    fun acceptedTermsThenLinkedAccountIsOnFile() = runBlocking {
        service.acceptToS(app.runnerId, "stripe")
        val linked = link().bankAccount

        val onFile = service.bankAccounts(app.runnerId).bankAccounts!!.single()
        assertEquals(linked.id, onFile.id)
        assertEquals("6789", onFile.bankLastFour)
        assertEquals("1990-04-02", onFile.dob)
        assertEquals("Sam", onFile.legalFirstName)
    }

    @Test
    fun linkingBeforeAcceptingTheTermsIsRefused() = runBlocking {
        val before = service.bankAccounts(app.runnerId).bankAccounts
        try {
            link()
            fail("linked without terms")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
        assertEquals(before, service.bankAccounts(app.runnerId).bankAccounts)
    }
}
