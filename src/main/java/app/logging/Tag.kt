/*
 * Wraps a single log tag string so it is typed apart from a message.
 */
package app.logging

data class Tag(val tag: String)
