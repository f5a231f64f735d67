/*
 * Persists a whole history array as one JSON string under a single key in a named
 * SharedPreferences file. The context is field-injected in the constructor and the preferences are
 * opened lazily on first use. retrieve and store each handle the full array.
 */
package nz.co.garlerex.android.movie.abc.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import unnamed.JsonDeserializer;
import unnamed.JsonUtils;

public class HistoricalSearchStorageSharedPreferences implements IHistoricalSearchStorage {

  private final String storageFileName;
  @Inject
  private Context context;
  private SharedPreferences sharedPreferences;
  private String storageKey;

  public HistoricalSearchStorageSharedPreferences(String storageFileName, String storageKey) {
    this.storageFileName = storageFileName;
    this.storageKey = storageKey;

    // Fills the injected context field, which getPrefs needs before any read or write.
    Injection.getInjector().injectMembers(this);
  }

  public SharedPreferences getPrefs() {
    if (sharedPreferences == null) {
      sharedPreferences = context.getApplicationContext().getSharedPreferences(storageFileName, 0);
    }
    return sharedPreferences;
  }

  @Override
  public HistoricalSearchModel[] retrieve() {
    final String storedValue = getPrefs().getString(storageKey, null);
    // With nothing stored it returns an empty array rather than null, so the provider can wrap the
    // result in a list directly.
    return (storedValue != null) ? JsonDeserializer.fromJson(HistoricalSearchModel[].class, storedValue) : new HistoricalSearchModel[]{};
  }

  @Override
  public void store(HistoricalSearchModel[] historicalSearchItemsToAdd) {
    String historicalSearchesSerialised = JsonUtils.toJson(historicalSearchItemsToAdd);
    getPrefs().edit().putString(storageKey, historicalSearchesSerialised).apply();
  }
}
