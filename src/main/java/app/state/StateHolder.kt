/*
 * Holds one Feedback, calling resetOnMain on the outgoing one whenever it is replaced; equality
 * and hashing follow the held Feedback.
 */
package app.state

import app.barcode.gesture.GestureSounds
import app.haptics.Feedback
import app.haptics.ResourceSound

class StateHolder private constructor(value: Feedback) {

    var value = value
        set(value) {
            // Here field is still the old Feedback.
            field.resetOnMain()
            field = value
        }

    constructor() : this(Feedback())

    fun reset() {
        value.cancelOnMain()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateHolder) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object Factory {

        fun create(): StateHolder {
            // Unlike the no-argument constructor, this gives the Feedback a ResourceSound built
            // from GestureSounds.DEFAULT.
            return StateHolder(value = Feedback(sound = ResourceSound(GestureSounds.DEFAULT)))
        }
    }
}
