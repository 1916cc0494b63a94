/*
 * Holds a string and a Bundle that writeToParcel writes as fields 2 and 3 between beginHeader and
 * finishHeader. CREATOR is an ExitCommand instance, and the package-private constructor sets both
 * values.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractParcelable;
import app.safeparcel.ParcelWriter;

public final class StringBundle extends AbstractParcelable {
    public static final Parcelable.Creator<StringBundle> CREATOR = new ExitCommand();
    String extras;
    Bundle text;

    private StringBundle() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the start position returned here so it can close the header after
        // both fields are written.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.extras, false);
        ParcelWriter.writeBundle(parcel, 3, this.text, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    StringBundle(String str, Bundle bundle) {
        this.extras = str;
        this.text = bundle;
    }
}
