/*
 * Recomputes the bank-account screen's validation flags from its field values. Four missing flags
 * follow whether each number field is empty, and two discrepancy flags mark an account or routing
 * number that differs from its confirmation. reconcile passes one state through six steps; each
 * step returns its input state or a copy with one flag changed.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

internal class CheckoutStateReconciler {

    private fun syncLoadingFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        // True when accountNumber is empty; a copy is made only when this disagrees with
        // missingAccountNumber.
        val hasAccountNumber = originalState.accountNumber.isEmpty()
        return if (originalState.missingAccountNumber != hasAccountNumber) {
            currentState.copy(missingAccountNumber = hasAccountNumber)
        } else currentState
    }

    private fun syncSubmitFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        // True only when neither account field is flagged missing and the values differ ignoring
        // case: "12a" against "12A" gives false, "12" against "13" gives true.
        val hasMismatch =
            !originalState.missingAccountNumber && !originalState.missingConfirmAccountNumber &&
                    !originalState.accountNumber.equals(originalState.confirmAccountNumber, true)
        // The flag is compared with currentState, but the result is built on originalState, which
        // in reconcile is the state that already carries the updated missing flags.
        return if (currentState.accountNumbersDiscrepancy != hasMismatch) {
            originalState.copy(accountNumbersDiscrepancy = hasMismatch)
        } else originalState
    }

    private fun syncPhoneFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasPhone = originalState.confirmAccountNumber.isEmpty()
        return if (originalState.missingConfirmAccountNumber != hasPhone) {
            currentState.copy(missingConfirmAccountNumber = hasPhone)
        } else currentState
    }

    private fun syncNameFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        // True when confirmRoutingNumber is empty; this drives missingConfirmRoutingNumber.
        val hasName = originalState.confirmRoutingNumber.isEmpty()
        return if (originalState.missingConfirmRoutingNumber != hasName) {
            currentState.copy(missingConfirmRoutingNumber = hasName)
        } else currentState
    }

    private fun syncEmailFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasEmail = originalState.routingNumber.isEmpty()
        return if (originalState.missingRoutingNumber != hasEmail) {
            currentState.copy(missingRoutingNumber = hasEmail)
        } else currentState
    }

    private fun syncAddressFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        // Same rule for routing numbers: with both missing flags false, "021" against "012" sets
        // routingNumbersDiscrepancy true.
        val hasAddress =
            !originalState.missingRoutingNumber && !originalState.missingConfirmRoutingNumber &&
                    !originalState.routingNumber.equals(originalState.confirmRoutingNumber, true)
        return if (currentState.routingNumbersDiscrepancy != hasAddress) {
            originalState.copy(routingNumbersDiscrepancy = hasAddress)
        } else originalState
    }

    // The discrepancy checks run on the state whose missing flags were already updated.
    fun reconcile(data: LinkScreen.CollectBankAccountScreen): LinkScreen.CollectBankAccountScreen =
        syncSubmitFlag(
            syncPhoneFlag(
                data,
                syncLoadingFlag(
                    data, syncAddressFlag(
                        syncNameFlag(data, syncEmailFlag(data, data)),
                        data
                    )
                )
            ),
            data
        )
}
