package app.message2

/**
 * A message whose sending can be cancelled while its files upload; a cancelled send leaves it
 * CANCELED rather than FAILED.
 */
interface CancelableMessage
