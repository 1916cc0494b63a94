/*
 * Pairs an a_2 instance with a callback that publishes each reader output to the shared result
 * flow.
 */
package app.passport

import app.contract.ContractRegistration
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput
import com.jalrador.sdk2.inquiry.nfc.a_2

internal fun createLauncher(): ContractRegistration<PassportNfcInput, PassportNfcReaderOutput> {
    return ContractRegistration(a_2(), ::handleResult)
}

private fun handleResult(result: PassportNfcReaderOutput) {
    // A new instance is enough because every instance shares one flow.
    PassportNfcResultFlow().tryEmitResult(result)
}
