/*
 * Bundles an IdIcon, an IdConfig and a name into a Parcelable value with hand-written equality,
 * hashing and parceling. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the icon as its enum name, then the IdConfig's own parcel layout, then the name.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable

/**
 * Stores the enabled IdClass along with its associated IdConfig and a name.
 */
internal class EnabledIdClass(
  val icon: IdIcon,
  val idConfig: IdConfig,
  val name: String,
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(icon.name)
    idConfig.writeToParcel(out, flags)
    out.writeString(name)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnabledIdClass) return false

    if (icon != other.icon) return false
    if (idConfig != other.idConfig) return false
    if (name != other.name) return false

    return true

  }

  override fun hashCode(): Int {
    var result = icon.hashCode()
    result = 31 * result + idConfig.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String =
    "EnabledIdClass(icon=$icon, idConfig=$idConfig, name=$name)"

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<EnabledIdClass> {
    /**
     * Reading throws if either string is null, because of the !! checks. It also throws if the
     * stored icon name no longer matches an IdIcon constant, because of valueOf.
     */
    override fun createFromParcel(parcel: Parcel): EnabledIdClass {
      return EnabledIdClass(
        icon = IdIcon.valueOf(parcel.readString()!!),
        idConfig = IdConfig.CREATOR.createFromParcel(parcel),
        name = parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<EnabledIdClass?> {
      return arrayOfNulls(size)
    }
  }
}
