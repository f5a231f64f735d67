/*
 * Wraps an iterator of Map.Entry objects and yields each entry's key; any other element type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator extends TransformingIterator {
    public MapKeyIterator(Iterator backingIterator) {
        super(backingIterator);
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
