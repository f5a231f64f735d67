/*
 * Lists field value kinds, each paired with a fixed default that getDefaultDefault returns: boxed
 * zeros for numbers, false, an empty string or ByteString, and null for ENUM and MESSAGE.
 */
package unnamed;

import com.google.protobuf.ByteString;

public enum FieldType {
    INT(Integer.valueOf(0)),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    private final Object defaultDefault;

    private FieldType(Object obj) {
        this.defaultDefault = obj;
    }

    public Object getDefaultDefault() {
        return this.defaultDefault;
    }
}
