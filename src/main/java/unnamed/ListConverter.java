/*
 * Converts an id list to one dash-joined string and back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Stores a list of ids as one dash-separated text column: [3, 17, 42] is "3-17-42".
 */
public final class ListConverter {

    public String fromIntList(List<Integer> ids) {
        return CollectionsKt.joinToString(ids, "-", "", "", -1, "...", null);
    }

    public List<Integer> toIntList(String value) {
        final List<Integer> ids = new ArrayList<>();
        // Empty parts and non-numbers are dropped: "" gives [], "3--x-17" gives [3, 17], and a
        // number too large for int is also dropped.
        for (String part : StringsKt.split(value, new String[]{"-"}, false, 0)) {
            final Integer id = StringsKt.toIntOrNull(part);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }
}
