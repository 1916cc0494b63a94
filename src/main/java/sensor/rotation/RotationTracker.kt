/*
 * Lifecycle and statistics contract for tracking average device rotation.
 */
package sensor.rotation

interface RotationTracker {
    data class CameraStats(val averageRotation: Double)

    fun start()
    fun stop()
    fun reset()
    fun getStats(): CameraStats
}
