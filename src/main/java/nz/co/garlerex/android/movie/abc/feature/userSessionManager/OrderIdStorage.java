/*
 * Both the getter and the setter allow null, and the setter takes null to drop the id.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager;

import androidx.annotation.Nullable;

/**
 * The id of the order in progress on the server, kept until the order is finished or dropped.
 */
public interface OrderIdStorage {
    @Nullable
    String getOrderId();

    void setOrderId(@Nullable String orderId);
}
