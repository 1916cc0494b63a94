/*
 * Bundles an ID side's enabled flag, text-extraction flag and side config so they can be passed
 * through an Android Parcel. writeToParcel and ParcelCreator.createFromParcel must keep the same
 * field order: two ints, then the config's own parcel data. Factory.create builds instances from
 * nullable inputs by filling each missing value with a fixed default.
 */
package app.governmentid

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.Screen

class IdSideSettings(
    val isEnabled: Boolean,
    val extractTextFromImage: Boolean,
    val idSideConfig: IdConfig.SideConfig,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order here is a contract with createFromParcel; reordering either side would
     * misread the config bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(if (extractTextFromImage) 1 else 0)
        // The config appends its own data after the two ints, which SideConfig.CREATOR then
        // consumes from the same parcel position.
        idSideConfig.writeToParcel(out, flags)
    }

    class ParcelCreator : Parcelable.Creator<IdSideSettings> {

        override fun createFromParcel(parcel: Parcel): IdSideSettings =
            with(parcel) {
                IdSideSettings(
                    isEnabled = readInt() != 0,
                    extractTextFromImage = readInt() != 0,
                    idSideConfig = IdConfig.SideConfig.CREATOR.createFromParcel(this),
                )
            }

        override fun newArray(size: Int): Array<IdSideSettings?> = arrayOfNulls(size)
    }

    companion object Factory {
        @JvmField
        val CREATOR: Parcelable.Creator<IdSideSettings> = ParcelCreator()

        // Fallback side config used when none is supplied.
        private fun defaultIdSideConfig(): IdConfig.SideConfig {
            val captureScreen = Screen.CaptureScreen.BarcodeScanner

            val autoCaptureRules = IdConfig.AutoCaptureRules()

            val manualCaptureSettings = IdConfig.ManualCaptureSettings(true, 0L)

            // A new config is built on each call, so callers never share one instance.
            return IdConfig.SideConfig(
                "unknown",
                IdConfig.Side.Front,
                captureScreen,
                autoCaptureRules,
                manualCaptureSettings,
            )
        }

        /**
         * Each null falls back separately; for example, create(null, null, null) yields a disabled
         * side with text extraction on and a Front-side default config.
         */
        fun create(
            isEnabled: Boolean?,
            extractTextFromImage: Boolean?,
            idSideConfig: IdConfig.SideConfig?,
        ): IdSideSettings =
            IdSideSettings(
                isEnabled = isEnabled ?: false,
                extractTextFromImage = extractTextFromImage ?: true,
                idSideConfig = idSideConfig ?: defaultIdSideConfig(),
            )
    }
}
