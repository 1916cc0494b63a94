/*
 * Lists the two input kinds, card number and runner number.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.models

enum class CardInputType {
    CARD_NUMBER,
    RUNNER_NUMBER,
}
