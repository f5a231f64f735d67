/*
 * Raw List extension that adds conversion, indexed lookup, snapshots and appending of ByteChunk
 * items.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {


    List toList();

    Object getItem(int index);

    abstract ExtendedList snapshot();

    abstract void addItem(ByteChunk chunk);
}
