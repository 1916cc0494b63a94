/*
 * Wraps the selected card's details as the only value this state holds.
 */
package app.cardinput2

data class RunnerCardState(
    val selectedCardDetails: SelectedCardDetails
)
