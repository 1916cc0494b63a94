package com.nortavo.neighborfavor.runner.features.credentials

import backend.AppClient
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationService
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Jobs 18, 97, 98, 99: the runner's credentials as the backend works them out. */
@RunWith(DeviceRunner::class)
class CredentialServicesTest {
    private var app: AppClient? = null

    private fun login(email: String, password: String) = AppClient(email, password).also { app = it }

    @After
    fun stop() { app?.close() }

    @Test
    fun unverifiedRunnerGetsAnIdInquiryForTheMarket() = runBlocking {
        val app = login("newrunner@example.com", "secret34")

        val credential = app.service<PersonaCredentialService>().fetchPersonaCredential("1")

        assertTrue(credential.startVerification)
        assertEquals("inq_502_1", credential.personaVerification!!.inquiryId)
    }

    @Test
    fun verifiedRunnerIsNotAskedAgain() = runBlocking {
        val app = login("runner@example.com", "secret12")

        val credential = app.service<PersonaCredentialService>().fetchPersonaCredential("1")

        assertFalse(credential.startVerification)
        assertNull(credential.personaVerification)
    }

    @Test
    fun shopCredentialShowsEducationAndBagStatus() = runBlocking {
        val app = login("newrunner@example.com", "secret34")

        val credential = app.service<ShopCredentialService>().fetchShopCredential()

        assertEquals("502", credential.userId)
        assertEquals("not_started", credential.education.status)
        assertEquals(app.server.baseUrl + "education/shop", credential.education.url)
        assertEquals("NOT_YET_APPROVED", credential.insulation.status.type)
    }

    @Test
    fun bagPhotoPutsTheInsulationCredentialInReview() = runBlocking {
        val app = login("newrunner@example.com", "secret34")

        val reply = app.service<InsulationService>().submitInsulationImage("502", "insulated_bag", AppClient.photo("photo"))

        assertTrue(reply.result)
        assertEquals("REVIEW_IN_PROCESS", app.service<ShopCredentialService>().fetchShopCredential().insulation.status.type)
    }

    @Test
    fun eliteMetricsCountTheDeliveredFavor() = runBlocking {
        val app = login("runner@example.com", "secret12")
        app.accept("7001")
        app.deliver("7001")

        val metrics = app.service<RunnerMetricsService>().getRunnerMetrics("501").metrics.associateBy { it.name }

        assertEquals(1f, metrics.getValue("completion-count").value)
        assertTrue(metrics.getValue("completion-count").thresholds.evaluationThreshold.approved)
        assertEquals(100f, metrics.getValue("completion-rate").value)
        assertFalse(metrics.getValue("completion-rate").thresholds.evaluationThreshold.approved)
    }
}
