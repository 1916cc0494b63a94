/*
 * Pairs a listener with a flag separating internal from external registrations.
 */
package app.broadcast

internal data class ListenerHolder<T>(
    val listener: T,
    val isInternal: Boolean
)
