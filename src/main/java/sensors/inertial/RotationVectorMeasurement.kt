package sensors.inertial

import com.belritra.datacapture.core.internal.sdk.capture.NativeImuDataRotationVectorAndroid

class RotationVectorMeasurement(
  private val values: FloatArray,
  private val timestamp: Long
) {

  /**
   * Converts to the native rotation vector data.
   *
   * @return native rotation vector built from the four values and the timestamp.
   **/
  fun toBuilderParameters(): NativeImuDataRotationVectorAndroid {
    // Expects four values ordered w, x, y, z, as dispatchEvent builds them.
    return NativeImuDataRotationVectorAndroid(values[0], values[1], values[2], values[3], timestamp)
  }
}
