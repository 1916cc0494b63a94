/*
 * Recomputes the validation flags of the bank account collection screen. Each missing flag is set
 * to whether its field is empty. Each discrepancy flag is set to whether the account or routing
 * number differs from its confirmation, ignoring case, while neither is flagged missing. reconcile
 * runs the helpers innermost first: routing number, confirm routing, routing discrepancy, account
 * number, confirm account, account discrepancy. Missing checks read the input, while discrepancy
 * checks read the accumulated state, so they see freshly updated missing flags. For example,
 * routing "123" and confirm "124" with stale missing flags end with both missing flags false and
 * the routing discrepancy true.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

internal class CheckoutStateReconciler {

    /**
     * Reads the flag and field from the untouched input but copies onto the running state, so
     * earlier updates in the chain are kept; the other missing-flag helpers use the same argument
     * roles.
     */
    private fun syncLoadingFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasAccountNumber = originalState.accountNumber.isEmpty()
        return if (originalState.isMissingAccountNumber != hasAccountNumber) {
            currentState.copy(isMissingAccountNumber = hasAccountNumber)
        } else currentState
    }

    /**
     * Argument roles are swapped relative to the missing-flag helpers: the result is built from
     * originalState, which reconcile passes as the accumulated state, while currentState is the
     * untouched input used only for the comparison.
     */
    private fun syncSubmitFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        // Only a non-missing pair is compared, so an empty field gives a missing flag rather than
        // a mismatch; "abc" against "ABC" counts as equal because equals ignores case.
        val hasMismatch =
            !originalState.isMissingAccountNumber && !originalState.isMissingConfirmAccountNumber &&
                    !originalState.accountNumber.equals(originalState.confirmAccountNumber, true)
        return if (currentState.isAccountNumbersDiscrepancy != hasMismatch) {
            originalState.copy(isAccountNumbersDiscrepancy = hasMismatch)
        } else originalState
    }

    private fun syncPhoneFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasPhone = originalState.confirmAccountNumber.isEmpty()
        return if (originalState.isMissingConfirmAccountNumber != hasPhone) {
            currentState.copy(isMissingConfirmAccountNumber = hasPhone)
        } else currentState
    }

    private fun syncNameFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasName = originalState.confirmRoutingNumber.isEmpty()
        return if (originalState.isMissingConfirmRoutingNumber != hasName) {
            currentState.copy(isMissingConfirmRoutingNumber = hasName)
        } else currentState
    }

    private fun syncEmailFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasEmail = originalState.routingNumber.isEmpty()
        return if (originalState.isMissingRoutingNumber != hasEmail) {
            currentState.copy(isMissingRoutingNumber = hasEmail)
        } else currentState
    }

    private fun syncAddressFlag(
        originalState: LinkScreen.CollectBankAccountScreen,
        currentState: LinkScreen.CollectBankAccountScreen
    ): LinkScreen.CollectBankAccountScreen {
        val hasAddress =
            !originalState.isMissingRoutingNumber && !originalState.isMissingConfirmRoutingNumber &&
                    !originalState.routingNumber.equals(originalState.confirmRoutingNumber, true)
        return if (currentState.isRoutingNumbersDiscrepancy != hasAddress) {
            originalState.copy(isRoutingNumbersDiscrepancy = hasAddress)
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
