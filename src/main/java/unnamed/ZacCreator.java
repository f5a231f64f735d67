/*
 * Rebuilds zac from a Parcel: reads tagged fields while the position stays below the value
 * SafeParcelReader.x returned, then passes fields 1, 2 and 3 to the constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class ZacCreator implements Parcelable.Creator<zac> {
    @Override
    public final zac createFromParcel(Parcel parcel) {
        int x = SafeParcelReader.x(parcel);
        // Absent fields keep these defaults: 0 for the ints and null for the string.
        int i = 0;
        String str = null;
        int i2 = 0;
        // Field ids: 1 and 3 are ints, 2 is a string; anything else is skipped.
        while (parcel.dataPosition() < x) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; the readers still get the full
            // int.
            char c = (char) readInt;
            if (c == 1) {
                i2 = SafeParcelReader.s(readInt, parcel);
            } else if (c == 2) {
                str = SafeParcelReader.g(readInt, parcel);
            } else if (c != 3) {
                SafeParcelReader.w(readInt, parcel);
            } else {
                i = SafeParcelReader.s(readInt, parcel);
            }
        }
        SafeParcelReader.l(x, parcel);
        return new zac(i2, str, i);
    }

    @Override
    public final zac[] newArray(int i) {
        return new zac[i];
    }
}
