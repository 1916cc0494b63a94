package events

/** Posted on the event bus when the runner's favor list has been fetched again. */
class FavorsRefreshedEvent
