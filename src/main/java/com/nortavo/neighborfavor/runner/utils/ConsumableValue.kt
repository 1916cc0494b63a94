package com.nortavo.neighborfavor.runner.utils

/**
 * The first consume() returns the value and every later call returns null, so a null T looks the
 * same as an already-consumed value.
 */
class ConsumableValue<T>(private val value: T) {
    private var isConsumed: Boolean = false

    fun consume(): T? {
        if (isConsumed) return null // Return null if already consumed

        isConsumed = true // Mark as consumed
        return value // Provide the encapsulated value
    }
}
