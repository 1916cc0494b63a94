/*
 * Reads the step at index from the saved screen state, cast to LinkScreen; a non-LinkScreen step
 * throws.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

private const val KEY_PAGE_STATE = "page_state"

private fun SavedScreenState.currentStepOf(): LinkScreen {
    return this.steps[index] as LinkScreen
}

internal val SavedScreenState.currentStep: LinkScreen
    get() = currentStepOf()
