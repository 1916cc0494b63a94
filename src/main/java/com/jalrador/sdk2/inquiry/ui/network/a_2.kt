package com.jalrador.sdk2.inquiry.ui.network

/**
 * Turns a component field value into the plain value the collected data holds: lists and maps as
 * ArrayList and HashMap (their values turned the same way), anything else as it is.
 */
object a_2 {

    fun a(value: Any?): Any? = when (value) {
        is Map<*, *> -> HashMap(value.mapValues { a(it.value) })
        is Collection<*> -> ArrayList(value.map { a(it) })
        else -> value
    }
}
