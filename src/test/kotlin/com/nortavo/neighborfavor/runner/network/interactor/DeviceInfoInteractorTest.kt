package com.nortavo.neighborfavor.runner.network.interactor

import backend.AppClient
import backend.StoredSignIn
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.RegisterDeviceSyncExpert
import com.nortavo.neighborfavor.runner.network.service.CoreService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** The device reports itself under one stable id; registering for pushes needs a push token. */
@RunWith(DeviceRunner::class)
class DeviceInfoInteractorTest {
    private val app = AppClient()
    private val signedIn = StoredSignIn()
    private val users = signedIn.users
    private val expert = RegisterDeviceSyncExpert(app.service<RunnerService>(), EventBus())

    @After
    fun stop() = app.close()

    @Test
    fun sendsDeviceInfoUnderOneId() {
        signedIn.signIn(app.runnerId)
        val interactor = DeviceInfoInteractor(app.service<CoreService>(), signedIn.prefs("device"), users)
        interactor.sendDeviceInfo().toBlocking().value()
        interactor.sendDeviceInfo().toBlocking().value()

        val (first, second) = app.runner.devices
        assertEquals(first.get("device_identifier"), second.get("device_identifier"))
        assertEquals(app.runnerId, second.get("customer_id").asString)
    }

    @Test(expected = IllegalStateException::class)
    fun registeringWithoutAPushTokenIsRefused() {
        expert.withParameters(BundleBuilder.create())
    }
}
