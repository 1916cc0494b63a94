/*
 * Holds vibration settings, a 300 ms duration and a repeat count of -1, with equality and hashing
 * over those two values.
 */
package app.haptics

import java.time.Duration

open class Vibration {
    /**
     * The setters are private and the class never assigns these values, so every instance keeps
     * 300 ms and -1.
     */
    var duration: Duration = Duration.ofMillis(300)
        private set
    var repeatCount: Int = -1
        private set
    private val defaultDuration = duration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the exact same runtime class, so a subclass instance never equals a
        // plain Vibration even with matching values.
        if (other == null || javaClass != other.javaClass) return false

        val vibration = other as Vibration

        if (this.duration != vibration.duration) return false
        if (this.repeatCount != vibration.repeatCount) return false
        return this.duration == vibration.duration
    }

    override fun hashCode(): Int {
        var result = this.duration.hashCode()
        result = 31 * result + this.repeatCount
        return result
    }

    companion object {
        fun createDefault(): Vibration = Vibration()
    }
}
