/*
 * Random-access list that can be frozen, checked for mutability, and copied mutable.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface LayoutElement extends List, RandomAccess {
    public void makeImmutable();

    public boolean isModifiable();

    public LayoutElement mutableCopyWithCapacity(int n);
}
