package com.nortavo.neighborfavor.runner.network.interactor

import android.content.Context
import app.sync.FetchPolicy
import backend.AppClient
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.RegisterDeviceSyncExpert
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.service.CoreService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import user.User2

/** Job 11: the device reports itself under one stable id, and registers its push token. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoInteractorTest {
    private val app = AppClient()
    private val gson = Gson()
    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store = PreferenceStore(prefs("global"), prefs("user"), prefs("app"), prefs("templates"), gson, DefaultHttpUrlResolver())
    private val users = UserManager2(store, prefs("users"), gson)
    private val expert = RegisterDeviceSyncExpert(app.service<RunnerService>(), EventBus())

    @After
    fun stop() = app.close()

    @Test
    fun sendsDeviceInfoUnderOneIdAndRegistersThePushToken() {
        store.accountUserIdPreference.set(app.runnerId)
        users.storeUser2(User2(app.runnerId, "runner@example.com", null, "Sam", "Rivera", null, null, null, true, true,
            false, null, null, 0L, false, false, null, "Sam", "Rivera"))
        val interactor = DeviceInfoInteractor(app.service<CoreService>(), prefs("device"), users)
        interactor.sendDeviceInfo().toBlocking().value()
        interactor.sendDeviceInfo().toBlocking().value()

        val (first, second) = app.runner.devices
        assertEquals(first.get("device_identifier"), second.get("device_identifier"))
        assertEquals(app.runnerId, second.get("customer_id").asString)

        expert.withParameters(BundleBuilder.create().putString(RegisterDeviceSyncExpert.PARAM_PUSH_TOKEN, "push-token-1"))
            .performSync(FetchPolicy.defaultPolicy()).toBlocking().first()
        assertEquals("push-token-1", app.runner.devices.last().get("device_id").asString)
    }

    @Test(expected = IllegalStateException::class)
    fun registeringWithoutAPushTokenIsRefused() {
        expert.withParameters(BundleBuilder.create())
    }
}
