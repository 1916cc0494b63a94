package chat.emoji

/**
 * Told when a reaction of a chat message is tapped; the reaction key is of type [T].
 */
interface EmojiReactionClickListener<T>
