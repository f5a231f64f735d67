package unnamed;

import com.cardinalcommerce.dependencies.internal.minidev.asm.FieldFilter;

public final class FieldFilterHolder {

    public static final DefaultFieldFilter DEFAULT = new DefaultFieldFilter();

    public static final class DefaultFieldFilter implements FieldFilter {
    }

}
