/*
 * An iterable view that applies a mapping function lazily to each element of a source iterable.
 * Each iterator call starts a fresh pass over the source.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterable extends BaseIterable<Object> {
    public final Iterable source;
    public final MapFunction mapper;

    public MappingIterable(Iterable source, MapFunction mapper) {
        super();
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator<Object> iterator() {
        Iterator iter = this.source.iterator();
        // Both getClass calls act as null checks, failing with NullPointerException before any
        // iterator is built.
        iter.getClass();
        MapFunction fun = this.mapper;
        fun.getClass();
        return new MappingIterator(iter, fun);
    }
}
