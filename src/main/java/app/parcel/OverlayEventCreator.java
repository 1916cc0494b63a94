/*
 * Rebuilds an OverlayEvent from a parcel by reading field headers until the position returned by
 * SafeParcelReader.F. It keeps two strings and two ints and hands other fields to
 * SafeParcelReader.E.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OverlayEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.F(parcel);
        int secondNumber = 0;
        int firstNumber = 0;
        String firstText = null;
        String secondText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.v(parcel);
            int fieldId = SafeParcelReader.n(header);
            // Ids 2 and 3 are strings and ids 4 and 5 are ints; id 1 is not read here, so it goes
            // to E like any unknown id. Missing fields stay 0 or null.
            if (fieldId == 2) {
                firstText = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 3) {
                secondText = SafeParcelReader.h(parcel, header);
            } else if (fieldId == 4) {
                firstNumber = SafeParcelReader.x(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.E(parcel, header);
            } else {
                secondNumber = SafeParcelReader.x(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        // The constructor takes the texts before the numbers, which differs from the local
        // declaration order: id 4 becomes the third argument and id 5 the fourth.
        return new OverlayEvent(firstText, secondText, firstNumber, secondNumber);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new OverlayEvent[size];
    }
}
