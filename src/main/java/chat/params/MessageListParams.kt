package chat.params

/**
 * How the message list shows its rows; handed to each row as it is bound.
 */
class MessageListParams
