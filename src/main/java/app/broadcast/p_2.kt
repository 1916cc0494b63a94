package app.broadcast

/**
 * The connection manager's connection-handler slot, created lazily on first use. Nothing in the
 * chat layer reads a member of it yet.
 */
class p_2
