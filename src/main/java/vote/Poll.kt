package vote

typealias Poll = app.poll.Poll
