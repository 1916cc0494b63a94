package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the passport NFC reader gives back; Cancelled when it returns none.
 */
interface PassportNfcReaderOutput : Parcelable {

    @Parcelize
    data object Cancelled : PassportNfcReaderOutput
}
