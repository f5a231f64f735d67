/*
 * Rebuilds a PointOfInterest from a parcel in the SafeParcel layout. It reads field headers until
 * the end offset taken from the object header, keeps a LatLng and two strings by field id, and
 * skips unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        LatLng latLng = null;
        String string2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id. Id 2 is the
            // LatLng, 3 the first string and 4 the second; a field that is absent stays null.
            switch ((char) readHeader) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR);
                    break;
                case 3:
                    string = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    string2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Verifies that reading stopped exactly at the object's end offset, and throws if it did
        // not.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PointOfInterest(latLng, string, string2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; i is the array length.
        return new PointOfInterest[i];
    }
}
