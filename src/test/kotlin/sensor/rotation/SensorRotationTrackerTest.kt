package sensor.rotation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** How steady the camera was, as the mean gyroscope speed while tracking. */
@RunWith(DeviceRunner::class)
class SensorRotationTrackerTest {
    private val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE).also { shadowOf(manager).addSensor(it) }

    private fun turn(vararg values: Float) =
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope).setValues(values).setTimestamp(1).build())

    @Test
    fun averageRotationCoversOnlyTheTrackedSamples() {
        val tracker = SensorRotationTracker(ApplicationProvider.getApplicationContext())
        tracker.start()
        turn(0.3f, -0.6f, 0.9f)
        turn(0.0f, 0.0f, 0.0f)
        assertEquals(0.3, tracker.getStats().averageRotation, 1e-6)

        tracker.stop()
        turn(3f, 3f, 3f)
        assertEquals(0.3, tracker.getStats().averageRotation, 1e-6)
    }
}
