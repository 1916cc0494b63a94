package app.sync

/** Posted on the event bus when a server call answers 401 (the session is no longer valid). */
class UnauthorizedEvent

/** Posted on the event bus when a sync expert has finished and stored its result. */
class SyncCompletedEvent

/** Posted on the event bus when the favors should be fetched again. */
class FavorRefreshEvent
