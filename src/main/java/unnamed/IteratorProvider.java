/*
 * Iterable whose every iterator() call returns the same shared ManifestUtils.ITERATOR rather than
 * a new iterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * A class providing an iterator.
 */
public final class IteratorProvider implements Iterable {

    public IteratorProvider() {
    }

    @Override
    public final Iterator iterator() {
        return ManifestUtils.ITERATOR;
    }
}
