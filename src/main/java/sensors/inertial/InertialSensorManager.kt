/*
 * Reads the device's accelerometer, gyroscope, gravity and rotation-vector sensors and turns their
 * events into measurements for a Listener. On construction it finds whichever of these sensors
 * exist and registers one forwarder for all of them at normal delay, so events can arrive as soon
 * as the object is built. dispatchEvent converts each event according to its sensor type.
 */
package sensors.inertial

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.belritra.datacapture.core.internal.sdk.capture.NativeInertialMeasurementType
import app.device.DeviceInfo

class InertialSensorManager(private val listener: Listener) {

  /**
   * Null when the service is unavailable; then no sensors are loaded and nothing is registered.
   */
  private val sensorManager: SensorManager? =
    DeviceInfo.applicationContext.getSystemService(SensorManager::class.java)

  /**
   * Must stay below sensorManager, because property initializers run in order and loadSensors
   * reads it.
   */
  private val sensors: List<Sensor> = loadSensors()
  private val eventForwarder = SensorEventForwarder(this)

  init {
    sensors.forEach { sensor ->
      sensorManager?.registerListener(eventForwarder, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
  }

  interface Listener {

    fun onRotationVector(measurement: RotationVectorMeasurement)
    fun onMeasurement(measurement: InertialMeasurement)
  }

  /**
   * getDefaultSensor returns null for sensors the device lacks, and those are dropped, so the list
   * holds zero to four sensors.
   */
  private fun loadSensors(): List<Sensor> =
    sensorManager?.let { manager ->
      listOf(
        Sensor.TYPE_ACCELEROMETER,
        Sensor.TYPE_GYROSCOPE,
        Sensor.TYPE_GRAVITY,
        Sensor.TYPE_ROTATION_VECTOR
      ).mapNotNull { type ->
        manager.getDefaultSensor(type)
      }
    } ?: emptyList()

  companion object {

    fun dispatchEvent(manager: InertialSensorManager, event: SensorEvent) {
      // The SensorEvent timestamp in nanoseconds, passed unchanged into every measurement.
      val timestamp = event.timestamp
      // Events from any other sensor type are ignored.
      when (event.sensor.type) {
        Sensor.TYPE_ACCELEROMETER -> {
          // Only the first three axes are kept; for example, 9.81 m/s² on one axis becomes -1.0 g.
          val values = event.values.copyOfRange(0, 3)
          manager.listener.onMeasurement(
            InertialMeasurement(
              type = NativeInertialMeasurementType.ACCELEROMETER,
              // m/s² to g, with the sign inverted
              FloatArray(3) { values[it] / -9.81f },
              timestamp
            )
          )
        }
        // Angular rates are passed on without conversion.
        Sensor.TYPE_GYROSCOPE -> {
          manager.listener.onMeasurement(
            InertialMeasurement(
              type = NativeInertialMeasurementType.GYROSCOPE,
              event.values.copyOfRange(0, 3),
              timestamp
            )
          )
        }
        Sensor.TYPE_GRAVITY -> {
          val values = event.values.copyOfRange(0, 3)
          manager.listener.onMeasurement(
            InertialMeasurement(
              type = NativeInertialMeasurementType.GRAVITY,
              // m/s² to g, with the sign inverted
              FloatArray(3) { values[it] / -9.81f },
              timestamp
            )
          )
        }
        // Android orders the quaternion as x, y, z, w; this puts the scalar w first, so [x, y, z,
        // w] becomes [w, x, y, z].
        Sensor.TYPE_ROTATION_VECTOR -> {
          manager.listener.onRotationVector(
            RotationVectorMeasurement(
              values = event.values.let { array ->
                floatArrayOf(
                  array[3], array[0], array[1], array[2]
                )
              },
              timestamp
            )
          )
        }
      }
    }
  }
}
