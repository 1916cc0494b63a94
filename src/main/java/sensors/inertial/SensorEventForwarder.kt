package sensors.inertial

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.lang.ref.WeakReference

/*
 * Forwards sensor events to the InertialSensorManager, holding it only through
 * a weak reference.
 */
internal class SensorEventForwarder(
  owner: InertialSensorManager
) : SensorEventListener {

  private val ownerRef = WeakReference(owner)

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    // No-Op
  }

  override fun onSensorChanged(event: SensorEvent) {
    // Once the manager has been collected, events are dropped silently instead of keeping it
    // alive.
    ownerRef.get()?.let { manager ->
      InertialSensorManager.dispatchEvent(manager, event)
    }
  }
}
