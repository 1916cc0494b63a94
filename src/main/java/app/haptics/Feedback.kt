/*
 * Wraps a HapticsController built from an optional vibration, an optional sound and the
 * application context, and forwards start, cancel, reset and release by posting each call to a
 * Handler from HandlerProvider rather than running it on the caller's thread. Constructing an
 * instance queues a start straight away.
 */
package app.haptics

import app.device.DeviceInfo

class Feedback
    @JvmOverloads
    constructor(
        private val vibration: Vibration? = null,
        private val sound: Sound? = null,
    ) {
        // Declared before the init block, so it is assigned before startOnMain runs during
        // construction.
        private val haptics = HapticsController(vibration, sound, DeviceInfo.applicationContext)

        constructor(sound: Sound?) : this(null, sound)

        init {
            startOnMain()
        }

        // The call only queues work; haptics changes later, when the handler runs it, in the order
        // calls were posted.
        fun cancelOnMain() {
            val handler = HandlerProvider.getHandler()
            handler.post { haptics.cancel() }
        }

        fun startOnMain() {
            val handler = HandlerProvider.getHandler()
            handler.post { haptics.start() }
        }

        fun release() {
            val handler = HandlerProvider.getHandler()
            handler.post { haptics.release() }
        }

        fun resetOnMain() {
            val handler = HandlerProvider.getHandler()
            handler.post { haptics.reset() }
        }

        // Only vibration and sound take part in equality and hashing, so two instances with equal
        // settings compare equal despite separate controllers.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            val feedback = other as Feedback

            if (vibration != feedback.vibration) return false
            return sound == feedback.sound
        }

        override fun hashCode(): Int {
            var result = if (vibration != null) vibration.hashCode() else 0
            result = 31 * result + if (sound != null) sound.hashCode() else 0
            return result
        }

        companion object
}
