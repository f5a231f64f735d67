/*
 * Api options with no fields of their own: one shared instance, noOptions, stands for the empty
 * option set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptyApiOptions implements Api.ApiOptions {

  @NonNull
  public static final EmptyApiOptions noOptions = new EmptyApiOptions();

  @Override
  public final boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }

    // An object of any other class is unequal; two EmptyApiOptions only compare constant null
    // arguments, so no instance state can tell them apart.
    if (!(o instanceof EmptyApiOptions)) {
      return false;
    }

    return true
        && Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null)
        && Objects.equal(null, null)
    ;
  }

  @Override
  public final int hashCode() {
    // The hashed array is fixed, so every instance gets the same hash code, which agrees with
    // equals.
    return Arrays.hashCode(
        new Object[] {
            false,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            null
        }
    );
  }


}
