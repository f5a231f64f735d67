/*
 * Rebuilds a StreetViewSource from a SafeParcel by scanning fields up to the end position from the
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewSourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int source = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the low 16 bits, which hold the field id. Only field 2 is read
            // and all others are skipped. If field 2 is absent, source stays 0.
            if (((char) header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                source = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
