/*
 * Rebuilds an IntStringStringHolder from a parcel by reading field headers until the position
 * returned by SafeParcelReader.F. It keeps one int and two strings and hands any other field to
 * SafeParcelReader.E.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.F(parcel);
        int number = 0;
        String firstText = null;
        String secondText = null;
        // Id 1 fills number, 2 fills firstText and 3 fills secondText. A field missing from the
        // parcel keeps its default of 0 or null, and a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.v(parcel);
            int fieldId = SafeParcelReader.n(header);
            if (fieldId == 1) {
                number = SafeParcelReader.x(parcel, header);
            } else if (fieldId == 2) {
                firstText = SafeParcelReader.h(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.E(parcel, header);
            } else {
                secondText = SafeParcelReader.h(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new IntStringStringHolder(number, firstText, secondText);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array has size slots, and all of them are null until filled.
        return new IntStringStringHolder[size];
    }
}
