package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Queries the loader's content URI and collects the first two columns of each row into a map.
public final class CursorMapQuery {
    public final ConfigContentLoader store;

    public CursorMapQuery(ConfigContentLoader store) {
        this.store = store;
    }

    public final Object load() {
        ConfigContentLoader store = this.store;
        Cursor cursor = store.resolver.query(store.uri, ConfigContentLoader.PROJECTION, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> map;
            // Small results use the more compact ArrayMap
            if (count <= 256) {
                map = new ArrayMap<>(count);
            } else {
                map = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }
}
