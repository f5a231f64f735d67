/*
 * Rebuilds a GroundOverlayOptions from a parcel. Each field is read as an int header followed by
 * its payload, and the field id in the header picks which local the payload fills. Locals start at
 * null, zero or false, so any field missing from the parcel keeps that default in the result. Ids
 * outside 2 to 13 take the default branch and are not stored. newArray returns a typed array of
 * the requested length.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        IBinder binder = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        float float4 = 0.0f;
        float float5 = 0.0f;
        float float7 = 0.0f;
        float float8 = 0.0f;
        float float10 = 0.0f;
        float float11 = 0.0f;
        float float12 = 0.0f;
        boolean bool9 = false;
        boolean bool13 = false;
        // The loop runs while the data position is below end, and each pass reads one header int
        // first, so every field's payload must follow its own header.
        while (parcel.dataPosition() < end) {
            // Example: a header of 0x00080004 gives field id 4 after the char cast, so its payload
            // goes into float4.
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    binder = SafeParcelReader.r(header, parcel);
                    break;
                case 3:
                    latLng = SafeParcelReader.f(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    float4 = SafeParcelReader.p(header, parcel);
                    break;
                case 5:
                    float5 = SafeParcelReader.p(header, parcel);
                    break;
                case 6:
                    latLngBounds = SafeParcelReader.f(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 7:
                    float7 = SafeParcelReader.p(header, parcel);
                    break;
                case 8:
                    float8 = SafeParcelReader.p(header, parcel);
                    break;
                case 9:
                    bool9 = SafeParcelReader.m(header, parcel);
                    break;
                case 10:
                    float10 = SafeParcelReader.p(header, parcel);
                    break;
                case 11:
                    float11 = SafeParcelReader.p(header, parcel);
                    break;
                case 12:
                    float12 = SafeParcelReader.p(header, parcel);
                    break;
                case 13:
                    bool13 = SafeParcelReader.m(header, parcel);
                    break;
                // Any other id, for example 1 or 14, is passed to w together with its header
                // instead of being stored.
                default:
                    SafeParcelReader.w(header, parcel);
                    break;
            }
        }
        // This runs with end only after the loop has stopped, once the position has reached end.
        SafeParcelReader.l(end, parcel);
        // Arguments follow field-id order 2 to 13, so latLngBounds (id 6) sits between float5 and
        // float7. Most neighbours are floats, so reordering them would compile and silently swap
        // values.
        return new GroundOverlayOptions(binder, latLng, float4, float5, latLngBounds, float7, float8, bool9, float10, float11, float12, bool13);
    }
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroundOverlayOptions[i];
    }
}
