/*
 * Holds one question and its answer as a plain value pair.
 */
package app.faq

data class Faq(
    val question: String,
    val answer: String,
)
