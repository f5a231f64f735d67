/*
 * List contract for repeated message fields. It adds raw-value access, ByteString appends and
 * mutable copies.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.List;

public interface RepeatedFieldList extends List {
    void addFrom(ByteString data);

    List<?> getRawList();

    RepeatedFieldList mutableCopy();

    Object getRawValue(int i);
}
