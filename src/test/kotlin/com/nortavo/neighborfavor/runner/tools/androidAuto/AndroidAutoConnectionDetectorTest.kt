package com.nortavo.neighborfavor.runner.tools.androidAuto

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import host.DeviceRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Whether Android Auto is in use, read from the car host's provider and re-read on its broadcast. */
@RunWith(DeviceRunner::class)
class AndroidAutoConnectionDetectorTest {
    /** What the car host app answers on a device: one row with the connection type. */
    class CarHost : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("CarConnectionState")).apply { addRow(arrayOf(type)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { @Volatile var type = 0 }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @After
    fun stop() = scope.cancel()

    private fun awaitState(detector: AndroidAutoConnectionDetector, expected: ConnectionState2) {
        val until = System.currentTimeMillis() + 5_000
        while (detector.androidAutoConnectionStatus.value != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, detector.androidAutoConnectionStatus.value)
    }

    @Test
    fun followsTheCarHostThroughItsBroadcast() {
        CarHost.type = 1
        Robolectric.setupContentProvider(CarHost::class.java, "androidx.car.app.connection")
        val detector = AndroidAutoConnectionDetector(context, scope)
        detector.androidAutoConnectionStatus.launchIn(scope)
        awaitState(detector, ConnectionState2.Connected)

        CarHost.type = 0
        context.sendBroadcast(Intent("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"))
        awaitState(detector, ConnectionState2.NotConnected)
    }
}
