/*
 * A list of strings whose backing ArrayList may hold String, ByteData or byte[] entries. get
 * decodes a raw entry as UTF-8 and, when the bytes are valid UTF-8, stores the decoded String in
 * its place so later reads skip decoding. Mutating methods first call ensureMutable. getRaw and
 * getUnmodifiableView expose entries undecoded, which lets another list of this kind copy raw data
 * without decoding it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Implements a lazy list of strings.
 */
public final class CachingStringList extends ProtoListBase implements RandomAccess, LazyStringSource {
    /**
     * Backing store. Entries are String, ByteData or byte[], and get may replace any raw entry
     * with its decoded String.
     */
    public final ArrayList list;

    static {
        new CachingStringList(10).mutable = false;
    }

    public CachingStringList() {
        this(10);
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // For another lazy source, the items added come from its unmodifiable view. For this class
        // that view holds raw entries, so ByteData or byte[] items are copied without being
        // decoded.
        if (collection instanceof LazyStringSource) {
            collection = ((LazyStringSource) collection).getUnmodifiableView();
        }
        boolean addAll = this.list.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final LazyStringSource makeImmutable() {
        // While the list is still mutable, callers get a read-only wrapper around it. Once it is
        // frozen, the list itself is returned.
        if (mutable) {
            return new UnmodifiableStringView(this);
        }
        return this;
    }

    @Override
    public final List getUnmodifiableView() {
        // Exposes the stored entries as they are, not as decoded strings.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final String get(int i) {
        ArrayList arrayList = this.list;
        Object obj = arrayList.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteData) {
            ByteData byteData = (ByteData) obj;
            String decoded = byteData.decode(ProtoCharsets.UTF_8);
            // Only valid UTF-8 is cached. Invalid data is decoded again on every call, and the raw
            // entry stays in the list.
            if (byteData.isValidUtf8()) {
                arrayList.set(i, decoded);
            }

            return decoded;

        } else {
            // Any entry that is neither a String nor a ByteData is assumed to be a byte[]. Any
            // other type fails this cast with ClassCastException.
            byte[] bytes = (byte[]) obj;
            String str = new String(bytes, ProtoCharsets.UTF_8);
            Utf8Validator validator = Utf8Support.VALIDATOR;
            int length = bytes.length;
            // getClass serves as a null check: it throws NullPointerException if VALIDATOR is
            // null.
            validator.getClass();
            // Checks the whole array, from offset 0 to its length. Malformed bytes were already
            // replaced during decoding by the String constructor, so that decoded text is not
            // cached.
            if (Utf8Scanner.isValid(0, length, bytes)) {
                arrayList.set(i, str);
            }
            return str;
        }
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least the current size; for example, size 5 with i = 3
        // throws. The copy gets its own ArrayList but shares the entry objects with this list.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new CachingStringList(arrayList);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        modCount++;
        // Converts the removed entry to a String only for the return value, decoding ByteData or
        // byte[] without caching, because the entry has already left the list.
        return remove instanceof String ? (String) remove : remove instanceof ByteData ? ((ByteData) remove).decode(ProtoCharsets.UTF_8) : new String((byte[]) remove, ProtoCharsets.UTF_8);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // The new value is stored as a String. The old entry is decoded only so it can be
        // returned.
        Object obj2 = this.list.set(i, str);
        return obj2 instanceof String ? (String) obj2 : obj2 instanceof ByteData ? ((ByteData) obj2).decode(ProtoCharsets.UTF_8) : new String((byte[]) obj2, ProtoCharsets.UTF_8);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final Object getRaw(int i) {
        // Returns the entry without decoding, so the result may be ByteData or byte[].
        return this.list.get(i);
    }

    @Override
    public final void addByteString(ByteData data) {
        ensureMutable();
        this.list.add(data);
        modCount++;
    }

    /**
     * i is the initial capacity of the backing list; the no-argument constructor passes 10.
     */
    public CachingStringList(int i) {
        super();
        ArrayList arrayList = new ArrayList(i);

        this.list = arrayList;
    }

    public CachingStringList(ArrayList arrayList) {
        // Adopts the given list directly without copying it. mutableCopyWithCapacity relies on
        // this to hand over its newly built copy.
        this.list = arrayList;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the indexed addAll, so the lazy-source unwrapping
        // applies here too.
        return addAll(size(), collection);
    }
}
