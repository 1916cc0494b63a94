package app.message2

/**
 * One reaction of a chat message: its key and the users who reacted with it.
 */
class Reaction(
    val key: String,
    val userIds: List<String>,
    val updatedAt: Long,
)
