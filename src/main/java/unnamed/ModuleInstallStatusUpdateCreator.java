/*
 * Rebuilds a ModuleInstallStatusUpdate from a Parcel in the safe-parcel format. It reads tagged
 * fields until the object's end offset, then passes them to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends, and the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Long l = null;
        Long l2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // Fields 3 and 4 are nullable Longs and stay null when absent; the int fields
                    // default to 0.
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    l2 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields can still be
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 5 is passed last, after the two Longs, so constructor order differs from field id
        // order.
        return new ModuleInstallStatusUpdate(i, i2, l, l2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallStatusUpdate[i];
    }
}
