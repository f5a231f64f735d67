package unnamed;

import androidx.annotation.Nullable;

/**
 * Options type that carries no state of its own.
 */
public final class PlaceholderOptions implements com.google.android.gms.common.api.Api.ApiOptions {

    // Instances are never meant to be compared or hashed; both methods always throw.
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
