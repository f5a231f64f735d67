/*
 * Immutable pairing of a header and its items that sorts by header through compareTo.
 */
package unnamed;

import java.util.List;

/**
 * A section of a list: the header shown above it (null for the section of items without one) and
 * its items. Sections sort by header; the one without a header goes last.
 */
public final class Section<H, T> implements Comparable<Section<H, T>> {

    public final H header;
    public final List<T> items;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show in items.
     */
    public Section(final H header, final List<T> items) {
        this.header = header;
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(final Section<H, T> other) {
        if (header == null || other.header == null) {
            // A null header sorts after any other: a null here against a non-null gives 1, and two
            // nulls give 0.
            return header == null ? (other.header == null ? 0 : 1) : -1;
        }
        if (header instanceof Comparable) {
            return ((Comparable<Object>) header).compareTo(other.header);
        }
        // Headers that are not Comparable always compare as equal.
        return 0;
    }
}
