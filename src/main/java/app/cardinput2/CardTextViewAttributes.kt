/*
 * Describes one card entry field: input type, hint and image resources, length bounds, digits-only
 * flag.
 */
package app.cardinput2

import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.models.CardInputType

data class CardTextViewAttributes(
    val type: CardInputType,
    val hint: Int,
    val imageRes: Int,
    val minLength: Int,
    val maxLength: Int,
    val isNumericOnly: Boolean
)
