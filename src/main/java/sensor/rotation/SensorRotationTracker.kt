/*
 * Measures how much the device rotates by keeping a running mean of gyroscope readings, each
 * reading reduced to the average of its three absolute axis rates. start registers the listener
 * and stop unregisters it. reset clears the mean without stopping the sensor, and getStats reports
 * 0.0 before any sample arrives.
 */
package sensor.rotation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class SensorRotationTracker(context: Context) : RotationTracker {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    private var sampleCount = 0L
    private var averageRotation = 0.0
    private var isStarted = false

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            val values = event?.values ?: return
            if (values.size < 3) return

            val rotationX = values[0]
            val rotationY = values[1]
            val rotationZ = values[2]

            val currentRotation = (abs(rotationX) + abs(rotationY) + abs(rotationZ)) / 3.0
            // Incremental mean: with a mean of 0.2 over 4 samples and a new value of 0.7, the
            // result is (0.8 + 0.7) / 5 = 0.3.
            averageRotation = ((averageRotation * sampleCount) + currentRotation) / (sampleCount + 1)
            sampleCount++
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun reset() {
        sampleCount = 0
        averageRotation = 0.0
    }

    // averageRotation already holds the running mean of all samples
    override fun getStats(): RotationTracker.CameraStats = RotationTracker.CameraStats(
        averageRotation = if (sampleCount == 0L) 0.0 else averageRotation
    )

    override fun stop() {
        sensorManager.unregisterListener(listener)
        isStarted = false
    }

    override fun start() {
        if (isStarted) return
        isStarted = true
        // Without a gyroscope nothing is registered, yet isStarted stays true and the stats remain
        // 0.0. The period is given in microseconds, so 100,000 means one sample every 100 ms.
        rotationSensor?.let {
            sensorManager.registerListener(
                listener,
                it,
                100_000
            )
        }
    }
}
