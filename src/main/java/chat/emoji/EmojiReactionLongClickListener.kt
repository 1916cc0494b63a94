package chat.emoji

/**
 * Told when a reaction of a chat message is long-pressed; the reaction key is of type [T].
 */
interface EmojiReactionLongClickListener<T>
