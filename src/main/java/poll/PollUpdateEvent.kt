package poll

typealias PollUpdateEvent = app.poll.PollUpdateEvent
