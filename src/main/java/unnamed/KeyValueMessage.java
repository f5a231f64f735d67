/*
 * A protobuf-lite message on the shaded Tink runtime with two fields, an int version (field 1) and
 * a ByteString key value (field 3). One default instance is created at class load and registered
 * with GeneratedMessageLite, and it backs newBuilder, parseFrom and the parser. The runtime calls
 * q with a MethodToInvoke to get new instances, builders, field info, the default instance and a
 * lazily built parser. The remaining short overrides only forward to other methods.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessage.Builder> implements ProtoMessageLike {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
    private static volatile ProtoParser<KeyValueMessage> PARSER;

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, keyValueMessage);
    }

    public KeyValueMessage() {
        // The key value starts as the empty ByteString rather than null, so a fresh message
        // reports an empty value.
        keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return version_;
    }

    /**
     * Static mutator on the given message; 0 is the proto default for an int field.
     */
    public static void clearVersion(KeyValueMessage message) {
        message.version_ = 0;
    }

    public final com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return keyValue_;
    }

    public static void setKeyValue(KeyValueMessage message, com.google.crypto.tink.shaded.protobuf.ByteString value) {
        // Calling getClass acts as a null check, throwing NullPointerException for a null message
        // or value before anything is assigned.
        message.getClass();
        value.getClass();
        message.keyValue_ = value;
    }

    public static Builder newBuilder() {
        // The builder is obtained through the shared default instance and cast to Builder.
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeyValueMessage parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry,
            com.google.crypto.tink.shaded.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Parsing against the default instance tells the runtime which message type to produce;
        // the registry supplies any extensions.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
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
    public final o g() {
        return s();
    }

    // Dispatches the generated-message operations requested by the runtime.
    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new KeyValueMessage.Builder();
            case BUILD_MESSAGE_INFO:
                // The name array points the runtime at the backing fields version_ and keyValue_,
                // in field order.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read once without a lock, then
                // checked again under the class lock so that two threads cannot both create and
                // publish a parser.
                ProtoParser<KeyValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized (1) without checking, and the matching SET
                // case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other operation is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueMessage, Builder> implements ProtoMessageLike {

        public Builder() {
            super(KeyValueMessage.getDefaultInstance());
        }

        @Override
        public final o H() {
            return k();
        }

        @Override
        public final o build() {
            return j();
        }

        @Override
        public final o g() {
            return a;
        }

        @Override
        public final GeneratedMessageLite.Builder clone() {
            return l_2();
        }
    }
}
