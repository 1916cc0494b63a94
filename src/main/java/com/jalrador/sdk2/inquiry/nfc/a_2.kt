package com.jalrador.sdk2.inquiry.nfc

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import app.passport.PassportNfcActivityLocator
import app.passport.PassportNfcInput

/**
 * Starts the passport NFC reader activity (found by class name) with the input, and reads its
 * output from the result.
 */
class a_2 : ActivityResultContract<PassportNfcInput, PassportNfcReaderOutput>() {

    override fun createIntent(context: Context, input: PassportNfcInput): Intent =
        Intent(context, PassportNfcActivityLocator.activityClass()).putExtra(EXTRA_INPUT, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PassportNfcReaderOutput =
        intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_OUTPUT, PassportNfcReaderOutput::class.java) }
            ?: PassportNfcReaderOutput.Cancelled

    companion object {
        const val EXTRA_INPUT = "passport_nfc_input"
        const val EXTRA_OUTPUT = "passport_nfc_output"
    }
}
