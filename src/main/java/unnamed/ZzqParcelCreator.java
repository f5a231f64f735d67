/*
 * Rebuilds a zzq from a SafeParcel-format Parcel by reading headed fields until a bound position,
 * then constructing the object from the collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ZzqParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        // This value bounds the loop: fields are read while dataPosition is below it, and
        // afterwards it is passed to SafeParcelReader.l.
        int size = SafeParcelReader.x(data);
        // Fields absent from the parcel keep these defaults: 0 for the ints, null for the string,
        // false for the boolean.
        int oldColor = 0;
        String dateString = null;
        boolean boolResult = false;
        int newPres = 0;

        while (data.dataPosition() < size) {
            int header = data.readInt();
            // the field id sits in the low 16 bits; the readers need the whole header
            int field = (char) header;
            // Id 1 fills boolResult, 2 fills dateString, 3 fills oldColor and 4 fills newPres. Any
            // other id goes to SafeParcelReader.w. Field order in the parcel does not matter, and
            // a repeated id overwrites the earlier value.
            if (field == 1) {
                boolResult = SafeParcelReader.m(header, data);
            } else if (field != 2) {
                if (field != 3) {
                    if (field != 4) {
                        SafeParcelReader.w(header, data);
                    } else {
                        newPres = SafeParcelReader.s(header, data);
                    }
                } else {
                    oldColor = SafeParcelReader.s(header, data);
                }
            } else {
                dateString = SafeParcelReader.g(header, data);
            }
        }
        SafeParcelReader.l(size, data);

        // The argument order (string, field 3, field 4, boolean) differs from the field id order.
        return new zzq(dateString, oldColor, newPres, boolResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
