/*
 * Store that accepts long-keyed values, yields one nullable value and can be reset.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface KeyValueStore2 {
    void put(long id, String value);

    @Nullable
    String getValue();

    void reset();
}
