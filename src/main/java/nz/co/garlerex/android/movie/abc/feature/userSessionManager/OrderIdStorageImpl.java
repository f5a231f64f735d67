/*
 * Keeps the order id under one preferences key. Reading returns null when the key is absent, and
 * writing null removes the key instead of storing a value.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.inject.Inject;

/**
 * Keeps the order id in the app's preferences, so that an order survives a restart of the app.
 */
public class OrderIdStorageImpl implements OrderIdStorage {
    /**
     * Changing this key makes any id saved under the old key unreachable.
     */
    private static final String PREF_ORDER_ID = "vista_orderId";

    private final SharedPreferences sharedPreferences;

    @Inject
    public OrderIdStorageImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    @Nullable
    public String getOrderId() {
        return sharedPreferences.getString(PREF_ORDER_ID, null);
    }

    @Override
    public void setOrderId(@Nullable String orderId) {
        if (orderId == null) {
            sharedPreferences.edit().remove(PREF_ORDER_ID).apply();
        } else {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getOrderId already sees the new id.
            sharedPreferences.edit().putString(PREF_ORDER_ID, orderId).apply();
        }
    }
}
