/*
 * Adds nullable timings and amplitudes arrays to Vibration and bases equality on their contents.
 * The inherited duration and repeatCount are not compared.
 */
package app.haptics

class PatternVibration : Vibration() {
    var amplitudes: IntArray? = null
        private set
    private var timings: LongArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PatternVibration) {
            return false
        }
        if (!timings.contentEquals(other.timings) ||
            !amplitudes.contentEquals(other.amplitudes)
        ) {
            return false
        }
        return true
    }

    fun getTimings(): LongArray? = timings

    /**
     * Null arrays hash to 0, so an instance with both arrays null hashes to 0.
     */
    override fun hashCode(): Int = 31 * timings.contentHashCode() + amplitudes.contentHashCode()
}
