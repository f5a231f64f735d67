/*
 * Read-only iterator over the list inside a ReadOnlyStringList; next casts each element to String,
 * and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator iterator;

    public StringIterator(ReadOnlyStringList stringList) {
        this.iterator = stringList.list.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String)this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
