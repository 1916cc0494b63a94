package state

/**
 * The state a toggleable component shows.
 */
interface ComponentState
