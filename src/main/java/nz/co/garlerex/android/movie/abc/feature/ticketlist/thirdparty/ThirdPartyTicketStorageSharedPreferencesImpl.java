/*
 * Persists arrays of receipt IDs under string keys in one private SharedPreferences file, storing
 * each array as a JSON string. The preferences handle is fetched lazily and then shared by every
 * read, write and clear.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import unnamed.JsonDeserializer;
import unnamed.JsonUtils;

/**
 * An implementation of ThirdPartyTicketStorage which uses shared preferences.
 */
public class ThirdPartyTicketStorageSharedPreferencesImpl implements ThirdPartyTicketStorage {

    public static final String storageFileName = "ThirdPartyTicketStorageSharedPreferencesImpl";

    private Context context;

    @Inject
    public ThirdPartyTicketStorageSharedPreferencesImpl(Context context) {

        this.context = context;
    }

    @Override
    public String[] retrieve(String key) {

        String json = getPrefs().getString(key, null);
        // A missing key yields a new empty array rather than null, so callers can iterate the
        // result directly.
        return json != null ? JsonDeserializer.fromJson(String[].class, json) : new String[]{};
    }

    @Override
    public void store(String key, String[] receiptIds) {

        getPrefs().edit().putString(key, JsonUtils.toJson(receiptIds)).apply();
    }

    @Override
    public void clear() {

        // Removes every key in the file, not just one entry; apply() updates the in-memory values
        // at once and writes to disk in the background.
        getPrefs().edit().clear().apply();
    }

    private SharedPreferences sharedPreferences;

    public SharedPreferences getPrefs() {

        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getApplicationContext().
                            getSharedPreferences(storageFileName, Context.MODE_PRIVATE);
                }
            }
        }
        return sharedPreferences;
    }

}
