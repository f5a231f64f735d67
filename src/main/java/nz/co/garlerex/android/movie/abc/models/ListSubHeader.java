/*
 * Holds a list heading's text and an integer type. Headings sort by that type alone, so a lower
 * type comes first.
 */
package nz.co.garlerex.android.movie.abc.models;

import androidx.annotation.NonNull;

/**
 * A heading row of a list. Headings are ordered by their type.
 */
public class ListSubHeader implements Comparable<ListSubHeader> {

    private final String headerText;
    private final int type;

    public ListSubHeader(String headerText, int type) {
        this.headerText = headerText;
        this.type = type;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getType() {
        return type;
    }

    @Override
    public int compareTo(@NonNull ListSubHeader other) {
        // Headings with the same type compare as 0 even when their text differs. Integer.compare
        // avoids the overflow that subtracting two types could cause.
        return Integer.compare(type, other.type);
    }
}
