/*
 * Rebuilds a StringListHolder from a parcel, keeping only field 1 as an ArrayList of strings and
 * passing every other field id to SafeParcelReader.E.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.F(parcel);
        // Stays null when field 1 is absent, so the holder can receive a null list; if field 1
        // repeats, the last list read wins.
        ArrayList<String> arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.v(parcel);
            if (SafeParcelReader.n(header) != 1) {
                SafeParcelReader.E(parcel, header);
            } else {
                arrayList = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new StringListHolder(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array has size slots, and all of them are null until filled.
        return new StringListHolder[size];
    }
}
