package events

/**
 * One-off events that the home activity's view model sends to the activity.
 */
sealed interface NavigationActivityEvent
