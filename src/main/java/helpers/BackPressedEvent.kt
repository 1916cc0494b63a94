package helpers

/**
 * Bus event: the host's back press, for screens that step back out of a selection themselves.
 */
class BackPressedEvent
