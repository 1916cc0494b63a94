package com.jalrador.sdk2.inquiry.internal

/**
 * The log of a failed passport NFC scan, sent with its error report.
 */
data class NfcErrorLog(val log: String)
