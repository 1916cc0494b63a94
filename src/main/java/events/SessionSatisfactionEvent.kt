package events

import app.session.satisfaction.MivaTraResponse

/**
 * A run session has ended and its satisfaction options are loaded: the activity shows the rating
 * sheet with them.
 */
data class SessionSatisfactionEvent(val mivaTraResponse: MivaTraResponse) : NavigationActivityEvent
