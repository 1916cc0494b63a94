package app.sync

/** Posted on the event bus when the server answers 403 and open favor screens should reload. */
class FavorRefreshEvent

/** Posted on the event bus when the server answers 401; the app then logs the runner out. */
class UnauthorizedEvent

/** Posted on the event bus when a sync expert has finished writing its result. */
class SyncCompletedEvent
