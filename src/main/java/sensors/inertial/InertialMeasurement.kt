package sensors.inertial

import com.belritra.datacapture.core.internal.sdk.capture.NativeInertialMeasurementAndroid
import com.belritra.datacapture.core.internal.sdk.capture.NativeInertialMeasurementType

class InertialMeasurement(
  val type: NativeInertialMeasurementType,
  private val values: FloatArray,
  private val timestamp: Long
) {

  /**
   * Converts to the native inertial measurement.
   *
   * @return native measurement built from the first three values and the timestamp.
   **/
  fun toBuilderParameters(): NativeInertialMeasurementAndroid {
    // Needs at least three values; any beyond the third are ignored. The timestamp passes through
    // as received.
    return NativeInertialMeasurementAndroid(values[0], values[1], values[2], timestamp)
  }
}
