package events

/** Posted on the event bus when a favor refresh has ended, so pull-to-refresh indicators stop. */
class RefreshFinishedEvent
