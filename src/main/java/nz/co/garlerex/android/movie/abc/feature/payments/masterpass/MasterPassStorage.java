/*
 * Stores wallet data in a private SharedPreferences file, with every key suffixed by the current
 * loyalty member id so each member keeps a separate card list, lat and transaction id. Card lists
 * are saved as JSON together with the time they were written. MasterPassService reads that
 * timestamp to decide whether the cached cards are still fresh.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.List;

import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.VistaClock;

import org.joda.time.DateTime;
import unnamed.JsonDeserializer;
import unnamed.MasterPassCard;
import unnamed.JsonUtils;
import com.google.inject.Inject;

public class MasterPassStorage implements IMasterPassStorage {
    // Storage name
    public static final String STORAGE_FILE_NAME = "MasterPass";

    // Keys
    private static final String KEY_NAME_LAT = "lat";
    private static final String KEY_TXN_ID = "precheckoutTransactionId";
    private static final String KEY_CARD_WALLET = "cardWallet";
    private static final String KEY_CARD_WALLET_DATE = "cardWalletDate";

    private final Context context;
    private final LoyaltyService loyaltyService;
    private final VistaClock clock;

    /**
     * Created lazily by getPrefs on first use.
     */
    private SharedPreferences sharedPreferences;

    @Inject
    public MasterPassStorage(Context context, LoyaltyService loyaltyService, VistaClock clock) {
        this.context = context;

        this.loyaltyService = loyaltyService;
        this.clock = clock;
    }

    /**
     * Loads the preferences once from the application context, re-checking inside the lock so that
     * concurrent first calls create them only once.
     */
    private SharedPreferences getPrefs() {
        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences != null) {
                    return sharedPreferences;
                }
                sharedPreferences = context.getApplicationContext().getSharedPreferences(STORAGE_FILE_NAME, Context.MODE_PRIVATE);
            }
        }
        return sharedPreferences;
    }

    private String getCardWalletKey() {
        // Example: member id 42 gives "cardWallet:42", while a null id becomes "cardWallet:null"
        // through string concatenation, one shared key.
        return KEY_CARD_WALLET + ":" + loyaltyService.getLoyaltyMemberId();
    }

    private String getCardWalletDateKey() {
        return KEY_CARD_WALLET_DATE + ":" + loyaltyService.getLoyaltyMemberId();
    }

    private String getLatKey() {
        return KEY_NAME_LAT + ":" + loyaltyService.getLoyaltyMemberId();
    }

    private String getTxnIdKey() {
        return KEY_TXN_ID + ":" + loyaltyService.getLoyaltyMemberId();
    }

    @Nullable
    @Override
    public MasterPassCard[] getCardWallet() {
        String json = getPrefs().getString(getCardWalletKey(), null);
        // Returns null when no cards are stored for this member.
        return json != null ? JsonDeserializer.fromJson(MasterPassCard[].class, json) : null;
    }

    @Nullable
    @Override
    public DateTime getCardWalletLastStored() {
        // A missing entry reads as the default 0 and maps to null, which MasterPassService treats
        // as no cache.
        long wallet = getPrefs().getLong(getCardWalletDateKey(), 0);

        return wallet > 0 ? new DateTime(wallet) : null;
    }

    @Nullable
    @Override
    public String getLat() {
        return getPrefs().getString(getLatKey(), null);
    }

    @Nullable
    @Override
    public String getTxnId() {
        return getPrefs().getString(getTxnIdKey(), null);
    }

    @Override
    public void storeCardWallet(@Nullable List<MasterPassCard> cards) {
        // The list and its timestamp are written in one edit so they stay paired; apply() commits
        // them asynchronously.
        if (cards != null) {
            getPrefs().edit()
                    .putString(getCardWalletKey(), JsonUtils.toJson(cards))
                    .putLong(getCardWalletDateKey(), clock.getNow().toInstant().getMillis())
                    .apply();
        } else {
            // A null list removes both entries, so getCardWalletLastStored then returns null.
            getPrefs().edit()
                    .remove(getCardWalletKey())
                    .remove(getCardWalletDateKey())
                    .apply();
        }
    }

    @Override
    public void storeLat(@Nullable String lat) {
        // A null lat removes the key, since SharedPreferences treats putString with a null value
        // as remove.
        getPrefs().edit().putString(getLatKey(), lat).apply();
    }

    @Override
    public void storeTxnId(@Nullable String txnId) {
        getPrefs().edit().putString(getTxnIdKey(), txnId).apply();
    }
}
