package app.passport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the passport NFC reader is started with.
 */
@Parcelize
class PassportNfcInput : Parcelable
