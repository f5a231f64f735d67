/*
 * Protobuf-lite message with two int fields, keySize_ as field 2 and version_ as field 3. A single
 * default instance is created and registered with the runtime when the class loads, and builders
 * start from it. The runtime reaches this class through q, which creates instances and builders,
 * describes the schema by field name and lazily makes one shared parser. parseFrom and setKeySize
 * are static helpers that work against the default instance or a given message.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class SizedKeyProto extends GeneratedMessageLite<SizedKeyProto, SizedKeyProto.Builder> implements DefaultInstanceSource {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final SizedKeyProto DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked creation in q publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser<SizedKeyProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<SizedKeyProto, Builder> implements DefaultInstanceSource {
        public Builder() {
            // Every builder starts from the shared default instance.
            super(SizedKeyProto.getDefaultInstance());
        }

        @Override
        public GeneratedMessageLite.Builder clone() {
            return l_2();
        }

        @Override
        public o g() {
            return a;
        }

        @Override
        public o H() {
            return k();
        }

        @Override
        public o build() {
            return j();
        }
    }

    static {
        SizedKeyProto instance = new SizedKeyProto();
        DEFAULT_INSTANCE = instance;
        // Registration lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SizedKeyProto.class, instance);
    }

    public static SizedKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static void setKeySize(SizedKeyProto proto, int keySize) {
        // Writes the field directly on the given message, without copying it.
        proto.keySize_ = keySize;
    }

    /**
     * Parses the ByteString options using extension registry input against the default instance;
     * bad bytes throw InvalidProtocolBufferException.
     */
    public static SizedKeyProto parseFrom(com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite input,
            com.google.crypto.tink.shaded.protobuf.ByteString options) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, options, input);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public GeneratedMessageLite.Builder d() {
        return x();
    }

    @Override
    public final GeneratedMessageLite.Builder a() {
        return B();
    }

    @Override
    public o g() {
        return s();
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser
    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SizedKeyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists the backing fields keySize_ then version_ for the runtime's schema.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile once, then checks again under the class lock, so threads that
                // race here end up with a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SizedKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized; the set request below is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other runtime request is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
