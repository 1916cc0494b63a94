package poll

typealias Poll = app.poll.Poll
