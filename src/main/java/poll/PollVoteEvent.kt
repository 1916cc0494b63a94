package poll

typealias PollVoteEvent = app.poll.PollVoteEvent
