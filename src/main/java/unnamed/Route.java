/*
 * Path of items whose identity is a name built from those items. equals and hashCode use only that
 * name, case-sensitively. compareTo orders routes by the same name but ignores case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Route implements ItemPath, Comparable {
    public final ArrayList items;
    public final String name;
    public boolean flagged;
    public Decorator<?, ?> decorator;

    public Route(PathItemList items) {
        // The route keeps its own copy of the list, so later changes to the argument do not reach
        // it.
        this.items = new ArrayList<>(items);
        this.name = ComparisonUtil.buildName(items);
    }

    @Override
    public final boolean isFlagged() {
        return flagged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof Route)) return false;
        Route path = (Route) o;
        return this.name.equals(path.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final PathItem last() {
        // Throws IndexOutOfBoundsException when the route has no items.
        return (PathItem) this.items.get(this.items.size() - 1);
    }

    @Override
    public final List<? extends PathItem> getItems() {
        return this.items;
    }

    @Override
    public final Decorator<?, ?> getDecorator() {
        return decorator;
    }

    @Override
    public final int compareTo(Object other) {
        // Passing a non-Route throws ClassCastException.
        Route another = (Route) other;
        // Case is ignored, so names "Ab" and "aB" compare as 0 even though equals returns false
        // for them.
        return this.name.compareToIgnoreCase(another.name);
    }

    // Builds a route whose items are the given items followed by the source route's items.
    public Route(Route route, PathItemList items) {
        // The list is presized for both parts, and a null list counts as empty.
        this.items = new ArrayList<>(route.items.size() + (items == null ? 0 : items.size()));
        if (items != null) this.items.addAll(items);
        this.items.addAll(route.items);
        // The name is rebuilt from the combined list, so it differs from the source route's name
        // whenever items were added.
        this.name = ComparisonUtil.buildName(this.items);
        // The flag and decorator are carried over from the source route unchanged.
        this.flagged = route.flagged;
        this.decorator = route.decorator;
    }

    public Route() {
        // throw null raises a NullPointerException, so this constructor never completes.
        throw null;
    }

    public abstract Route copyWith(PathItemList path, PathItemList visibilityPath);

    @Override
    public final void release() {
    }
}
