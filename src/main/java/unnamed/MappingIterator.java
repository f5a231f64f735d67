/*
 * Iterator adapter that maps each value the base TransformingIterator passes to transform through
 * the given ValueMapper.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator extends TransformingIterator<Object, Object> {

    @Override
    public final Object transform(Object value) {
        // Whatever mapper.apply returns, including null, is passed on unchanged.
        return mapper.apply(value);
    }

    public final ValueMapper mapper;

    public MappingIterator(Iterator iterator, ValueMapper mapper) {
        super(iterator);
        this.mapper = mapper;
    }
}
