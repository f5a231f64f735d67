/*
 * Rebuilds a Scope from a Parcel by reading header-tagged fields up to the end offset given by
 * SafeParcelReader.x. It then passes the collected int and string to the Scope constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits as the field id: 1 sets the int, 2 sets the string,
            // and any other id goes to SafeParcelReader.w.
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(header, parcel);
            } else if (c != 2) {
                SafeParcelReader.w(header, parcel);
            } else {
                str = SafeParcelReader.g(header, parcel);
            }
        }
        SafeParcelReader.l(end, parcel);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
