package events

/** Posted on the event bus when the runner pulls a favor screen down to refresh it. */
class PullToRefreshRequested
