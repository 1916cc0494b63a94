/*
 * Aligns the runner info screen's missing flags with its fields. First name, last name and the
 * last four SSN digits count as missing when empty, and date of birth counts as missing when null.
 * Each flag is replaced by a copy only when it disagrees, so consistent input comes back as the
 * same instance.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

internal class DetailsDataNormalizer {
    fun normalize(data: LinkScreen.CollectRunnerInfoScreen): LinkScreen.CollectRunnerInfoScreen {
        var result = data
        result.takeIf { it.isMissingFirstName xor it.firstName.isEmpty() }
            ?.let { result = it.copy(isMissingFirstName = result.firstName.isEmpty()) }
        result.takeIf { it.isMissingLastName xor it.lastName.isEmpty() }
            ?.let { result = it.copy(isMissingLastName = result.lastName.isEmpty()) }
        result.takeIf { it.isMissingDateOfBirth xor (it.dateOfBirth == null) }
            ?.let { result = it.copy(isMissingDateOfBirth = result.dateOfBirth == null) }
        result.takeIf { it.isMissingSsnLastFour xor it.ssnLastFour.isEmpty() }
            ?.let { result = it.copy(isMissingSsnLastFour = result.ssnLastFour.isEmpty()) }

        return result
    }
}
