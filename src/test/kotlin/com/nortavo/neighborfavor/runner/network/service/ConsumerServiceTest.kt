package com.nortavo.neighborfavor.runner.network.service

import backend.AppClient
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CustomerIdRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.VerificationMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException

/** Job 48: checking the customer's ID on an alcohol order. */
@RunWith(DeviceRunner::class)
class ConsumerServiceTest {
    private val app = AppClient().apply { accept("7002") }
    private val service = app.service<ConsumerService>()
    private val met get() = app.state.favors.getValue("7002").requirementsMet

    @After
    fun stop() = app.close()

    @Test
    fun acceptedIdMeetsTheAgeRequirement() {
        val images = service.getCustomerIds("9002", "iv7002").toBlocking().value()
        assertEquals(app.server.baseUrl + "id/9002/id.jpg", images.idUrl)

        service.acceptCustomerId("9002", "iv7002", CustomerIdRequest(VerificationMethod.SCAN, "1990-04-02", "2031-01-31"))
            .toBlocking().value()

        assertTrue("customer_age_verify" in met)
    }

    @Test
    fun expiredIdIsRefused() {
        val e = runCatching {
            service.acceptCustomerId("9002", "iv7002", CustomerIdRequest(VerificationMethod.MANUAL, "1990-04-02", "2020-01-31"))
                .toBlocking().value()
        }.exceptionOrNull() as HttpException
        assertEquals(422, e.code())
        assertFalse("customer_age_verify" in met)
    }
}
