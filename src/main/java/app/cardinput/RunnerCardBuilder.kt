/*
 * Builds a RunnerCard2 from two entered strings, supplies a default two-field layout, and checks
 * entered lengths against a layout. The SelectedCardDetails passed in decides which card property
 * each string fills. createRunnerCard and isInputValid both read the first and second text view
 * attributes, so the caller should pass the same details to both. In defaultCardDetails the runner
 * number comes first and the card digits second.
 */
package app.cardinput

import app.cardinput2.CardTextViewAttributes
import app.cardinput2.SelectedCardDetails
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.models.CardInputType
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2

class RunnerCardBuilder {

    /**
     * The field's type picks the target property. Any type other than CARD_NUMBER or RUNNER_NUMBER
     * leaves the card unchanged.
     */
    private fun applyInputNumber(runnerCard: RunnerCard2, cardTextViewAttributes: CardTextViewAttributes, inputNumber: String) {
        when (cardTextViewAttributes.type) {
            CardInputType.CARD_NUMBER -> runnerCard.lastFourDigits = inputNumber
            CardInputType.RUNNER_NUMBER -> runnerCard.runnerNumber = inputNumber
            else -> {}
        }
    }

    /**
     * Null details return a blank RunnerCard2. With the defaults, "ABC123" and "1234" give
     * runnerNumber "ABC123" and lastFourDigits "1234". If both fields share a type, the second
     * input overwrites the first.
     */
    fun createRunnerCard(selectedCardDetails: SelectedCardDetails?, firstNumber: String, secondNumber: String): RunnerCard2 {
        val runnerCard = RunnerCard2()
        if (selectedCardDetails != null) {
            applyInputNumber(runnerCard, selectedCardDetails.firstNumberTextViewAttributes, firstNumber)
            applyInputNumber(runnerCard, selectedCardDetails.secondNumberTextViewAttributes, secondNumber)
        }
        return runnerCard
    }

    /**
     * The runner number field takes any text, the card field only digits. The card field's minimum and maximum are both
     * CARD_NUMBER_LENGTH, so it needs exactly four digits.
     */
    fun defaultCardDetails(): SelectedCardDetails {
        return SelectedCardDetails(
            defaultCardImage = R.drawable.card_shell,
            firstNumberTextViewAttributes = CardTextViewAttributes(
                type = CardInputType.RUNNER_NUMBER,
                hint = 2132018531,
                imageRes = 2131231837,
                minLength = RUNNER_NUMBER_DEFAULT_MIN_LENGTH,
                maxLength = RUNNER_NUMBER_MAX_LENGTH,
                isNumericOnly = false
            ),
            secondNumberTextViewAttributes = CardTextViewAttributes(
                type = CardInputType.CARD_NUMBER,
                hint = R.string.card_input_hint,
                imageRes = 2131231835,
                minLength = CARD_NUMBER_LENGTH,
                maxLength = CARD_NUMBER_LENGTH,
                isNumericOnly = true
            ),
            disclosure = R.string.runner_card_privacy_policy
        )
    }

    /**
     * Only minimum lengths are checked here; maximum length and numeric-only are left to the
     * fields. With the defaults, "ABC12" (5 characters) fails against the minimum of 6, while
     * "ABC123" with "1234" passes. Null details give false.
     */
    fun isInputValid(selectedCardDetails: SelectedCardDetails?, firstNumber: String, secondNumber: String): Boolean =
        selectedCardDetails != null &&
                firstNumber.length >= selectedCardDetails.firstNumberTextViewAttributes.minLength &&
                secondNumber.length >= selectedCardDetails.secondNumberTextViewAttributes.minLength


    /**
     * With these lengths a runner number takes 6 to 10 characters.
     */
    companion object {
        private const val CARD_NUMBER_LENGTH = 4
        private const val RUNNER_NUMBER_DEFAULT_MIN_LENGTH = 6
        private const val RUNNER_NUMBER_MAX_LENGTH = 10
    }
}
