/*
 * Base for storages that keep model objects as a set of JSON strings under one key in a private
 * preferences file. Subclasses supply the file name, the key and the model class; addItems reads,
 * merges and rewrites the whole set, and getAll parses it back.
 */
package nz.co.garlerex.android.movie.abc.db.loyalty;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.JsonDeserializer;
import unnamed.JsonUtils;

public abstract class SharedPreferencesStorageBase<T> {

    private SharedPreferences mSharedPrefs;
    private final Context mContext;

    @Inject
    public SharedPreferencesStorageBase(final Context context) {
        mContext = context;
    }

    public abstract Class modelClass();

    public abstract String storageFileName();
    public abstract String storageKey();

    private Set<String> getLines() {
        return getPrefs().getStringSet(storageKey(), null);
    }

    private void putLines(Set<String> items) {
        getPrefs().edit().putStringSet(storageKey(), items).apply();
    }

    /**
     * Duplicates are dropped by the model's equality when merged, and the whole set is rewritten
     * on each call.
     */
    public void addItems(final List<T> items) {
        Set<T> currentAll = getAll();
        if (currentAll == null) {
            currentAll = new LinkedHashSet<>();
        }

        currentAll.addAll(items);

        Set<String> lines = new LinkedHashSet<>();
        for(T item : currentAll) {
            lines.add(JsonUtils.toJson(item));
        }

        putLines(lines);
    }

    public Set<T> getAll() {
        try {
            Set<String> lines = getLines();

            if (lines == null || lines.isEmpty()) {
                return null;
            }

            Set<T> all = new LinkedHashSet<>();

            for (String line : lines) {
                // Each line is parsed with the subclass's modelClass, so that must match T.
                all.add((T)JsonDeserializer.fromJson(modelClass(), line));
            }

            return all;
        } catch (Exception e) {
            // One unparsable line wipes the whole stored set and returns null, rather than
            // returning a partial set.
            removeAll();
            return null;
        }
    }

    public SharedPreferences getPrefs() {
        // Opened lazily because storageFileName is abstract and is only asked of the subclass on
        // first use.
        if (mSharedPrefs == null) {
            mSharedPrefs = mContext.getApplicationContext().getSharedPreferences(storageFileName(), Context.MODE_PRIVATE);
        }
        return mSharedPrefs;
    }

    public void removeAll() {
        getPrefs().edit().remove(storageKey()).apply();
    }

    public int size() {
        // Parses the stored set on each call; an empty or unreadable store counts as 0.
        return getAll() != null ? getAll().size() : 0;
    }
}
