/*
 * Wraps a d_2 of PassportNfcInput as passportNfcReaderLauncher.
 */
package app.passport

import h.d_2

internal class PassportNfcLauncherHolder(
    val passportNfcReaderLauncher: d_2<PassportNfcInput>,
)
