package app.handler

/**
 * The connection listener the app registers with chat.
 */
typealias ConnectionHandler = yc.h_2
