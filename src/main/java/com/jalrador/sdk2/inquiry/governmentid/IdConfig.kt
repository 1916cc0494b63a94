package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.camera.CaptureRuleSet
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import kotlinx.parcelize.Parcelize

/**
 * How one kind of ID is captured: its class name, icon, and the sides to capture with their rules.
 */
data class IdConfig(
    val clazz: String,
    val icon: IdIcon,
    val sides: List<SideConfig>,
    val idConfigItems: List<IdPart.IdConfigItem>,
    val type: IdClass,
) : Parcelable {

    /**
     * A side of an ID; key is the side name the server uses.
     */
    enum class Side(val key: String) {
        Front("front"),
        Back("back"),
        BarcodePdf417("barcode_pdf417"),
        PassportSignature("passport_signature"),
        FrontOrBack("front_or_back");

        companion object {
            /**
             * Null for a side name no side has.
             */
            fun fromKey(key: String): Side? = entries.firstOrNull { it.key == key }
        }
    }

    /**
     * The rules auto-capture checks before it takes the picture; no rules means no auto-capture.
     */
    @Parcelize
    data class AutoCaptureRules(val ruleSet: CaptureRuleSet = CaptureRuleSet(emptyList())) : Parcelable

    /**
     * Whether the capture button is offered, and after how long (ms).
     */
    @Parcelize
    data class ManualCaptureSettings(val enabled: Boolean, val timeoutMs: Long) : Parcelable

    /**
     * How one side of an ID is captured.
     */
    data class SideConfig(
        val key: String,
        val side: Side,
        val screen: Screen.CaptureScreen,
        val autoCaptureRules: AutoCaptureRules,
        val manualCaptureSettings: ManualCaptureSettings,
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
            out.writeString(side.name)
            out.writeParcelable(screen, flags)
            out.writeParcelable(autoCaptureRules, flags)
            out.writeParcelable(manualCaptureSettings, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SideConfig> {
            override fun createFromParcel(parcel: Parcel): SideConfig {
                val loader = SideConfig::class.java.classLoader
                return SideConfig(
                    key = parcel.readString()!!,
                    side = Side.valueOf(parcel.readString()!!),
                    screen = parcel.readParcelable(loader)!!,
                    autoCaptureRules = parcel.readParcelable(loader)!!,
                    manualCaptureSettings = parcel.readParcelable(loader)!!,
                )
            }

            override fun newArray(size: Int): Array<SideConfig?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clazz)
        out.writeString(icon.name)
        out.writeTypedList(sides)
        out.writeList(idConfigItems)
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IdConfig> {
        override fun createFromParcel(parcel: Parcel): IdConfig = IdConfig(
            clazz = parcel.readString()!!,
            icon = IdIcon.valueOf(parcel.readString()!!),
            sides = parcel.createTypedArrayList(SideConfig.CREATOR)!!,
            idConfigItems = parcel.readArrayList(IdConfig::class.java.classLoader)!!.map { it as IdPart.IdConfigItem },
            type = IdClass.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<IdConfig?> = arrayOfNulls(size)
    }
}
