/*
 * Builds two views as sections are added: the list of sections, and a flat row list that mixes
 * header objects with items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list shown in sections: the sections themselves, and the flat rows of the list, where each
 * header comes before the items of its section.
 */
public final class SectionedList<H, T> {

    public final List<Section<H, T>> sections = new ArrayList<>();
    public final List<Object> items = new ArrayList<>();

    /**
     * Adds the section, and its header and the items it holds so far to the rows.
     */
    public void addSection(final Section<H, T> section) {
        sections.add(section);
        // A null header adds no row, so that section's items follow the previous section's rows
        // directly.
        if (section.header != null) {
            items.add(section.header);
        }
        items.addAll(section.items);
    }
}
