/*
 * A Parcelable snapshot of the link flow's screen index, back-navigation flag and list of screens,
 * used to save and restore state through a Parcel.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Parcel
import android.os.Parcelable

internal data class SavedScreenState(val index: Int,val isLoading: LoadingState = LoadingState.None,val canGoBack: Boolean,val steps: List<LinkScreen>,val errorState: LoaderErrorState? = null): Parcelable {
    override fun describeContents(): Int = 0

    // isLoading and errorState are not written; a restored state falls back to their defaults.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(index)
        // canGoBack is stored as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (canGoBack) 1 else 0)
        // The count is written before the screens so createFromParcel knows how many to read; the
        // read order must match this write order of index, flag, count, screens.
        writeInt(steps.size)
        steps.forEach { writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SavedScreenState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SavedScreenState = with(parcel) {
            SavedScreenState(
                index = readInt(),
                canGoBack = readInt() != 0,
                steps = List(readInt()) { readParcelable<LinkScreen>(SavedScreenState::class.java.classLoader) } as List<LinkScreen>
            )
        }

        override fun newArray(size: Int): Array<SavedScreenState?> = arrayOfNulls(size)
    }
}
