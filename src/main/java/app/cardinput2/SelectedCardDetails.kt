/*
 * Pairs a default card image with two number-field descriptions and an optional disclosure.
 */
package app.cardinput2

data class SelectedCardDetails(
    val defaultCardImage: Int,
    val firstNumberTextViewAttributes: CardTextViewAttributes,
    val secondNumberTextViewAttributes: CardTextViewAttributes,
    val disclosure: Int?
)
