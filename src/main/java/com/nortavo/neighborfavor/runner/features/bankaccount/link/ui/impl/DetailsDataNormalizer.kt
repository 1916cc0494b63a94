package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

internal class DetailsDataNormalizer {
    fun normalize(data: LinkScreen.CollectRunnerInfoScreen): LinkScreen.CollectRunnerInfoScreen {
        var result = data
        // Each flag is set to match its field and copied only on a change. For example, firstName
        // "" with missingFirstName false becomes true.
        result.takeIf { it.missingFirstName xor it.firstName.isEmpty() }
            ?.let { result = it.copy(missingFirstName = result.firstName.isEmpty()) }
        result.takeIf { it.missingLastName xor it.lastName.isEmpty() }
            ?.let { result = it.copy(missingLastName = result.lastName.isEmpty()) }
        // Date of birth counts as missing when it is null, not when it is empty.
        result.takeIf { it.missingDateOfBirth xor (it.dateOfBirth == null) }
            ?.let { result = it.copy(missingDateOfBirth = result.dateOfBirth == null) }
        result.takeIf { it.missingSsnLastFour xor it.ssnLastFour.isEmpty() }
            ?.let { result = it.copy(missingSsnLastFour = result.ssnLastFour.isEmpty()) }

        return result
    }
}
