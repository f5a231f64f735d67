package unnamed;

import com.google.crypto.tink.shaded.protobuf.f;

import java.util.List;

public interface RepeatedFieldList extends List {
    void addFrom(f data);

    List<?> getRawList();

    RepeatedFieldList mutableCopy();

    Object getRawValue(int i);
}
