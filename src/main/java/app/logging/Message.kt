/*
 * Wraps a single log message string in a value type with structural equality.
 */
package app.logging

data class Message(val message: String)
