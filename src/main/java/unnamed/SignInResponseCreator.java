/*
 * Parcel creator that rebuilds a zai from a field-tagged parcel: it reads tagged fields up to the
 * end position, keeps an int from field 1 and a zat from field 2, then builds the zai.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

/**
 * Creator for zai.
 */
public final class SignInResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.x(parcel);
    int anInt = 0;
    zat parcelable = null;
    while (parcel.dataPosition() < validate) {
      int readInt = parcel.readInt();
      // The cast keeps the header's low 16 bits as the field id; other ids take the default
      // branch, and a missing field leaves anInt 0 or parcelable null.
      switch ((char) readInt) {
        case 1:
          anInt = SafeParcelReader.s(readInt, parcel);
          break;
        case 2:
          parcelable = SafeParcelReader.f(parcel, readInt, zat.CREATOR);
          break;
        default:
          SafeParcelReader.w(readInt, parcel);
          break;
      }
    }
    SafeParcelReader.l(validate, parcel);
    return new zai(anInt, parcelable);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zai[i];
  }
}
