/*
 * Read-only access to two ids, for callers that need them but never change them.
 */
package nz.co.garlerex.android.movie.abc.dataprovider;

import androidx.annotation.Nullable;

/**
 * The stored user session id and the id of the current order, both null before there is one.
 */
public interface UserSessionProvider {
    @Nullable
    String getStoredUserSessionId();

    @Nullable
    String getOrderId();
}
