/*
 * Protocol buffer lite message for a key with three fields: an int version, a KeyParams3 params
 * message and a ByteString key value, numbered 1 to 3. One shared default instance is registered
 * at class load and backs newBuilder, parseFrom and the parser. The q switch answers the lite
 * runtime's requests for new instances, builders, the field layout and the parser. Static setters
 * write fields directly on a given instance, and the getters substitute defaults for unset values.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends GeneratedMessageLite<KeyProto, KeyProto.Builder> implements KeyOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<KeyProto> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    /**
     * Stays null until setParams is called; getParams hides this by returning the default
     * instance.
     */
    private KeyParams3 params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyProto, KeyProto.Builder> implements KeyOrBuilder {
        @Override
        public final GeneratedMessageLite H() {
            return k();
        }

        @Override
        public final GeneratedMessageLite build() {
            return j();
        }

        public Builder() {
            // Seeds the builder with the shared default instance.
            super(KeyProto.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLite g() {
            return a;
        }

        @Override
        public final GeneratedMessageLite.Builder clone() {
            return l_2();
        }
    }

    static {
        KeyProto defaultInstance = new KeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the generic lite runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, defaultInstance);
    }

    public KeyProto() {
        // Starts with an empty key value, version 0 and no params.
        this.keyValue_ = ByteString.EMPTY;
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(KeyProto key) {
        // Zero is the int default, so after this call the version cannot be told apart from an
        // unset one.
        key.version_ = 0;
    }

    public static void setParams(KeyProto key, KeyParams3 params) {
        // These getClass calls throw NullPointerException for a null key or params before any
        // field is written.
        key.getClass();
        params.getClass();
        key.params_ = params;
    }

    public static void setKeyValue(KeyProto key, ByteString keyValue) {
        // Same null checks as setParams: either argument being null throws before the assignment.
        key.getClass();
        keyValue.getClass();
        key.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeyProto parseFrom(ExtensionRegistryLite registry, ByteString data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; the registry is passed through for
        // extension lookup.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams3 getParams() {
        KeyParams3 params = this.params_;
        return params == null ? KeyParams3.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must match the private fields and follow field-number order 1, 2, 3.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser<KeyProto> parser = PARSER;
                // Double-checked locking on the volatile PARSER builds at most one parser, even
                // when threads race.
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // One reports the message as already initialized, so nothing is checked or stored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // This message supports no other request.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final GeneratedMessageLite.Builder a() {
        return B();
    }

    @Override
    public final GeneratedMessageLite.Builder d() {
        return x();
    }

    @Override
    public final GeneratedMessageLite g() {
        return s();
    }
}
