package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

internal class BankDataNormalizer {
    fun normalize(data: LinkScreen.CollectAddressScreen): LinkScreen.CollectAddressScreen {
        var result = data
        // Copies only when flag and emptiness disagree, so unchanged input comes back as the same
        // instance.
        result.takeIf { it.missingAddressLine1 xor it.addressLine1.isEmpty() }
            ?.let { result = it.copy(missingAddressLine1 = result.addressLine1.isEmpty()) }
        result.takeIf { it.missingZipCode xor it.zipCode.isEmpty() }
            ?.let { result = it.copy(missingZipCode = result.zipCode.isEmpty()) }

        return result
    }
}
